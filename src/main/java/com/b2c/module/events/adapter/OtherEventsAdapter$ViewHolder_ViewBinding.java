/*
 * Wires an OtherEventsAdapter.ViewHolder to its row views. The constructor finds the time, title,
 * organiser image, RSVP status text and root layout by id and stores each in the holder.
 * findRequiredViewAsType throws, naming the field, if a view is missing from the row. No click
 * listener is set, so unbind only nulls the five fields, and a second unbind throws.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherEventsAdapter.ViewHolder target;

  public OtherEventsAdapter$ViewHolder_ViewBinding(OtherEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The organiser image field is filled from the view with id image_user.
    target.imageOrganiser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageOrganiser'", CircleImageView.class);
    target.textEventRsvpStatus = Utils.findRequiredViewAsType(source, R.id.text_event_rsvp_status, "field 'textEventRsvpStatus'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OtherEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.textTitle = null;
    target.imageOrganiser = null;
    target.textEventRsvpStatus = null;
    target.root = null;
  }
}
