/*
 * Binds InviteeListDialog's list, title, description and group views. The constructor looks up
 * each view by id in the inflated sheet, checks its type and stores it in the dialog's field;
 * unbind() sets all four fields back to null. The dialog's setAdapter relies on recycleOption
 * having been filled here first.
 */
package com.b2c.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class InviteeListDialog_ViewBinding implements Unbinder {
  private InviteeListDialog target;

  @UiThread
  public InviteeListDialog_ViewBinding(InviteeListDialog target, View source) {
    this.target = target;

    target.recycleOption = Utils.findRequiredViewAsType(source, R.id.recycle_option, "field 'recycleOption'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteeListDialog target = this.target;
    // Only one unbind() is allowed; the target reference is cleared first, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleOption = null;
    target.textTitle = null;
    target.textDescription = null;
    target.group = null;
  }
}
