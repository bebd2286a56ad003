/*
 * Wires a ProfileMoreOptionsDialogFragment to its inflated sheet. It assigns the fragment's four
 * TextView fields and attaches click handlers to the share and copy rows, which call onShareTapped
 * and onEditProfileTapped. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind also nulls the fragment's fields and throws if it is called a second time.
 */
package com.b2c.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ProfileMoreOptionsDialogFragment_ViewBinding implements Unbinder {
  private ProfileMoreOptionsDialogFragment target;

  private View shareView;

  private View copyView;

  public ProfileMoreOptionsDialogFragment_ViewBinding(final ProfileMoreOptionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View so the same instance serves both the typed field and
    // the click listener. The message names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.text_share, "field 'textShare' and method 'onShareTapped'");
    target.textShare = Utils.castView(view, R.id.text_share, "field 'textShare'", TextView.class);
    shareView = view;
    // The debouncing listener drops taps that come in quick succession instead of calling the
    // handler for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTapped();
      }
    });
    target.textAddToCalender = Utils.findRequiredViewAsType(source, R.id.text_add_to_calender, "field 'textAddToCalender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'onEditProfileTapped'");
    target.textCopy = Utils.castView(view, R.id.text_copy, "field 'textCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileTapped();
      }
    });
    target.textNotInterseted = Utils.findRequiredViewAsType(source, R.id.text_not_interseted, "field 'textNotInterseted'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileMoreOptionsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShare = null;
    target.textAddToCalender = null;
    target.textCopy = null;
    target.textNotInterseted = null;

    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
