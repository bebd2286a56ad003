/*
 * Binds the four views of an option dialog layout into OptionDialog's fields and clears them
 * again. The constructor looks up each id in the given source view and fails if one is missing or
 * has the wrong type. unbind nulls the same fields and may run only once, since a second call
 * throws.
 */
package com.b2c.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class OptionDialog_ViewBinding implements Unbinder {
  private OptionDialog target;

  public OptionDialog_ViewBinding(OptionDialog target, View source) {
    this.target = target;

    target.recycleOption = Utils.findRequiredViewAsType(source, R.id.recycle_option, "field 'recycleOption'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  public void unbind() {
    OptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleOption = null;
    target.textTitle = null;
    target.textDescription = null;
    target.group = null;
  }
}
