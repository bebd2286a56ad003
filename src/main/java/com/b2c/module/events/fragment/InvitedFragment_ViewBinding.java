/*
 * Binds the fragment's recycleInvited field to the RecyclerView with id recycle_invited under a
 * given root view, and nulls that reference again in unbind, which may be called only once per
 * binding.
 */
package com.b2c.module.events.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class InvitedFragment_ViewBinding implements Unbinder {
  private InvitedFragment target;

  public InvitedFragment_ViewBinding(InvitedFragment target, View source) {
    this.target = target;

    target.recycleInvited = Utils.findRequiredViewAsType(source, R.id.recycle_invited, "field 'recycleInvited'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvitedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleInvited = null;
  }
}
