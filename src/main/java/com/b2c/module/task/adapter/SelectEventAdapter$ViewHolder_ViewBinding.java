/*
 * Binds an event row's name, photo, date and time views into a SelectEventAdapter.ViewHolder and
 * routes a tap anywhere on the row's root to onItemTapped. Only the root view is kept, so unbind
 * can detach its listener; unbind may run only once.
 */
package com.b2c.module.task.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectEventAdapter.ViewHolder target;

  private View rootView;

  public SelectEventAdapter$ViewHolder_ViewBinding(final SelectEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches only this row, and a missing id or wrong type throws when the holder is
    // created.
    target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // No holder field keeps the root, so this listener is the row's only link to the holder.
    view = Utils.findRequiredView(source, R.id.root, "method 'onItemTapped'");
    rootView = view;
    // Debounced, so a quick double tap sets the result and finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    SelectEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEventName = null;
    target.imageUser = null;
    target.textDate = null;
    target.textTime = null;

    // Clearing the listener drops its reference to the holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
