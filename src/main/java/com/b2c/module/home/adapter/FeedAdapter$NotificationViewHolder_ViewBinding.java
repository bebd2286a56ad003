/*
 * Wires the feed notification row. The constructor looks up each labelled view, casts it into the
 * holder's field, and attaches a tap listener to the root that calls the holder's tap handler.
 * Unbind reverses this by nulling every field and detaching that listener, and it can run only
 * once.
 */
package com.b2c.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.NotificationViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewRoot;

  public FeedAdapter$NotificationViewHolder_ViewBinding(
      final FeedAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    View view;
    target.textNotification = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textNotification'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
    // The root is found as a plain view first because it serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    viewRoot = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one burst of taps
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
    target.groupClubUserImage = Utils.findRequiredViewAsType(source, R.id.group_club_user_image, "field 'groupClubUserImage'", Group.class);
    target.imageUser_1 = Utils.findRequiredViewAsType(source, R.id.image_user_1, "field 'imageUser_1'", CircleImageView.class);
    target.imageUser_2 = Utils.findRequiredViewAsType(source, R.id.image_user_2, "field 'imageUser_2'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNotification = null;
    target.imageUser = null;
    target.textDateTime = null;
    target.root = null;
    target.groupClubUserImage = null;
    target.imageUser_1 = null;
    target.imageUser_2 = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released holder.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
