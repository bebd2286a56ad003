/*
 * Binds a ContactAdapter.ViewHolder to its inflated row. The constructor looks up the name,
 * mobile, root and checkbox views by id, stores them in the holder, and attaches a debounced click
 * listener on R.id.view that calls onItemTaped. unbind clears those fields, removes the listener
 * and drops the stored view; it may run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.b2c.module.addEvents.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ViewHolder target;

  private View view;

  public ContactAdapter$ViewHolder_ViewBinding(final ContactAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The clickable view is kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.view, "method 'onItemTaped'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTaped();
      }
    });
  }

  @Override
  public void unbind() {
    ContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textMobile = null;
    target.root = null;
    target.checkbox = null;

    view.setOnClickListener(null);
    view = null;
  }
}
