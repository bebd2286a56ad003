/*
 * Wires a NewInvitedFreindsAdapter.ViewHolder to its row views. The constructor looks up the name
 * text and the round user image by id and stores them in the holder's fields. It also sends clicks
 * on the root view to onItemTapped through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. unbind undoes all of this and may run only once per binding.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewInvitedFreindsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewInvitedFreindsAdapter.ViewHolder target;

  private View rootView;

  public NewInvitedFreindsAdapter$ViewHolder_ViewBinding(
      final NewInvitedFreindsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    // The root view is kept here only so unbind can detach its listener, since the holder has no
    // field for it.
    rootView = Utils.findRequiredView(source, R.id.root, "method 'onItemTapped'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    NewInvitedFreindsAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageUser = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
