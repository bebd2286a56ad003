/*
 * Attaches the fields of a UserMediaAdapter row holder to their views and sends taps on image_user
 * to the holder's onImageTapped through a debouncing click listener. image_play is only looked up
 * and gets no listener. unbind nulls the target first, so a repeated call throws; it then clears
 * both fields and removes the click listener from the stored image view.
 */
package com.b2c.module.friend.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMediaAdapter.ViewHolder target;

  private View viewImageUser;

  public UserMediaAdapter$ViewHolder_ViewBinding(final UserMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_user, "field 'imageUser' and method 'onImageTapped'");
    target.imageUser = Utils.castView(view, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    // Kept so that unbind can remove the listener after imageUser has been nulled.
    viewImageUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageTapped();
      }
    });
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserMediaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.imagePlay = null;

    viewImageUser.setOnClickListener(null);
    viewImageUser = null;
  }
}
