/*
 * Connects an EventSuggestionAdapter.ViewHolder to the views of its event row. The constructor
 * finds the creator image, the name, creator, date and icon-label texts, and the root. Each is
 * stored in a holder field and fails fast if an id is missing. Debounced listeners forward taps on
 * the root, the not-going icon and the going icon to the holder's methods. The three clicked views
 * are kept here so unbind, which may run once, can detach them.
 */
package com.b2c.module.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind nulls it, and a later unbind throws on that null.
   */
  private EventSuggestionAdapter.ViewHolder target;

  private View view2131362513;

  private View view2131362275;

  private View view2131362262;

  @UiThread
  public EventSuggestionAdapter$ViewHolder_ViewBinding(final EventSuggestionAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, and throws if the id is absent or the
    // view has another type.
    target.imageEvent = Utils.findRequiredViewAsType(source, R.id.image_event_creator, "field 'imageEvent'", CircleImageView.class);
    target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
    target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_created_by, "field 'textCreatedBy'", TextView.class);
    target.textEventDate = Utils.findRequiredViewAsType(source, R.id.text_event_date, "field 'textEventDate'", TextView.class);
    target.textImageIcon = Utils.findRequiredViewAsType(source, R.id.text_image_icon, "field 'textImageIcon'", TextView.class);
    // The root is both a field and a click target, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    view2131362513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
    // The not-going and going icons have no holder fields, so only listeners are bound and the
    // views are remembered for unbind.
    view = Utils.findRequiredView(source, R.id.image_not_going, "method 'onNotGoingTapped'");
    view2131362275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotGoingTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_going, "method 'onAddGoingTapped'");
    view2131362262 = view;
    // The going icon calls onAddGoingTapped, which in turn reports onGoingTapped to the adapter's
    // callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGoingTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the check and the clearing of this.target happen before any holder
    // field is reset.
    EventSuggestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageEvent = null;
    target.textEventName = null;
    target.textCreatedBy = null;
    target.textEventDate = null;
    target.textImageIcon = null;
    target.root = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released holder.
    view2131362513.setOnClickListener(null);
    view2131362513 = null;
    view2131362275.setOnClickListener(null);
    view2131362275 = null;
    view2131362262.setOnClickListener(null);
    view2131362262 = null;
  }
}
