/*
 * Connects an invitee-picker row to an InviteeDialogAdapter.ViewHolder. It finds the required name
 * text and circular photo by id, stores them in the holder, and sends debounced taps on the whole
 * row to the holder's onItemTapped. unbind clears both fields and removes the row listener, and it
 * throws if called a second time.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteeDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteeDialogAdapter.ViewHolder target;

  private View rootView;

  public InviteeDialogAdapter$ViewHolder_ViewBinding(final InviteeDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    // The root view gets no field in the holder; it is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.root, "method 'onItemTapped'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    InviteeDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageUser = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
