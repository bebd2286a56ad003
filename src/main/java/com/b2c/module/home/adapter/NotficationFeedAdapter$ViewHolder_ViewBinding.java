/*
 * Fills the notification list row's four fields from the inflated row, and empties them on unbind.
 * No tap listener is attached here.
 */
package com.b2c.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotficationFeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotficationFeedAdapter.ViewHolder target;

  public NotficationFeedAdapter$ViewHolder_ViewBinding(NotficationFeedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
    // The root is bound as a field only. Unlike the feed notification row, it gets no click
    // listener, so unbind has nothing to detach.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NotficationFeedAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageUser = null;
    target.textDateTime = null;
    target.root = null;
  }
}
