/*
 * Binds a ConnectionAdapter.ViewHolder to its inflated row. The constructor looks up four required
 * child views by id, stores them in the holder's fields, and attaches a debounced click listener
 * on the R.id.view element that calls the holder's onCheckTapped. unbind reverses this by clearing
 * those fields and detaching the listener, and it works only once: a second call finds target
 * already null and throws IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConnectionAdapter.ViewHolder target;

  private View view;

  public ConnectionAdapter$ViewHolder_ViewBinding(final ConnectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkBox'", CheckBox.class);
    // The clickable view is kept in a field, not on the holder, so that unbind can later remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.view, "method 'onCheckTapped'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckTapped();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectionAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageUser = null;
    target.root = null;
    target.checkBox = null;

    view.setOnClickListener(null);
    view = null;
  }
}
