/*
 * Connects a tracker row's four views to its ViewHolder fields by id and clears them again in
 * unbind. No click listeners are installed, so unbind only sets the fields and the target to null.
 * Calling unbind twice throws IllegalStateException.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrackerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackerAdapter.ViewHolder target;

  public TrackerAdapter$ViewHolder_ViewBinding(TrackerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row or the view is of another type. The
    // quoted text names the field in that message.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textActivity = Utils.findRequiredViewAsType(source, R.id.text_activity, "field 'textActivity'", ReadMoreTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TrackerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textActivity = null;
    target.textDate = null;
    target.root = null;
  }
}
