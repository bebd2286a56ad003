/*
 * Wires a SelectCalenderOfOtherAdapter.ViewHolder to its row. The constructor finds the name text,
 * user image and root layout by id and stores them in the holder. It makes taps on the root call
 * onItemTaped through a debouncing listener. unbind nulls the fields and removes that listener,
 * and it throws if called again.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class SelectCalenderOfOtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCalenderOfOtherAdapter.ViewHolder target;

  private View rootView;

  public SelectCalenderOfOtherAdapter$ViewHolder_ViewBinding(
      final SelectCalenderOfOtherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    // The root is both a holder field and the click source. It is found once, cast to
    // ConstraintLayout for the field, and kept in rootView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTaped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTaped();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCalenderOfOtherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageUser = null;
    target.root = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
