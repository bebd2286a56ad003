/*
 * Binds the name text and the circular user photo of an invited-friends row to an
 * InvitedFreindsAdapter.ViewHolder. The constructor finds both required views by id and fails if
 * either is missing. unbind nulls the two fields and can run only once, because a second call
 * throws.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitedFreindsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitedFreindsAdapter.ViewHolder target;

  public InvitedFreindsAdapter$ViewHolder_ViewBinding(InvitedFreindsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    InvitedFreindsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageUser = null;
  }
}
