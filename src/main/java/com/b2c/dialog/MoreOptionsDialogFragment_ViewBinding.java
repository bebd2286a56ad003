/*
 * Connects MoreOptionsDialogFragment to its inflated sheet. Three views are found once, cast to
 * TextView and stored in the fragment's fields, and each gets a click listener that forwards to
 * its tap handler; text_add_to_calender is only stored as a field. References to the clickable
 * views are kept so that unbind() can detach their listeners after clearing all four fields.
 */
package com.b2c.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class MoreOptionsDialogFragment_ViewBinding implements Unbinder {
  private MoreOptionsDialogFragment target;

  private View viewTextShare;

  private View viewTextCopy;

  private View viewTextNotInterseted;

  @UiThread
  public MoreOptionsDialogFragment_ViewBinding(final MoreOptionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.text_share, "field 'textShare' and method 'onShareTapped'");
    target.textShare = Utils.castView(view, R.id.text_share, "field 'textShare'", TextView.class);
    viewTextShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTapped();
      }
    });
    // A plain field lookup with a type check; no listener is attached to this view, so unbind()
    // has nothing to detach for it.
    target.textAddToCalender = Utils.findRequiredViewAsType(source, R.id.text_add_to_calender, "field 'textAddToCalender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'onCopyTapped'");
    target.textCopy = Utils.castView(view, R.id.text_copy, "field 'textCopy'", TextView.class);
    viewTextCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_not_interseted, "field 'textNotInterseted' and method 'onNotStartedTapped'");
    target.textNotInterseted = Utils.castView(view, R.id.text_not_interseted, "field 'textNotInterseted'", TextView.class);
    viewTextNotInterseted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotStartedTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreOptionsDialogFragment target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShare = null;
    target.textAddToCalender = null;
    target.textCopy = null;
    target.textNotInterseted = null;

    // The listeners are removed so the views no longer hold handlers that refer to the fragment.
    viewTextShare.setOnClickListener(null);
    viewTextShare = null;
    viewTextCopy.setOnClickListener(null);
    viewTextCopy = null;
    viewTextNotInterseted.setOnClickListener(null);
    viewTextNotInterseted = null;
  }
}
