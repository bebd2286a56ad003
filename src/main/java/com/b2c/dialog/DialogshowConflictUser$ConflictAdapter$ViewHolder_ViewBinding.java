/*
 * Wires a conflict-list row holder to its row view. The constructor looks up the photo and name
 * views by id and stores them in the holder's fields. unbind() clears those fields again, so the
 * holder no longer refers to the row's views.
 */
package com.b2c.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogshowConflictUser$ConflictAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogshowConflictUser.ConflictAdapter.ViewHolder target;

  @UiThread
  public DialogshowConflictUser$ConflictAdapter$ViewHolder_ViewBinding(
      DialogshowConflictUser.ConflictAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogshowConflictUser.ConflictAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first call nulls the stored target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textName = null;
  }
}
