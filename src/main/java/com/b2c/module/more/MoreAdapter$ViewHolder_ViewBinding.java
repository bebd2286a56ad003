/*
 * Wires one MoreAdapter row holder to its views. The constructor looks up four views by id, stores
 * them in the holder's fields, and gives the row root a debouncing click listener that calls
 * onItemTaped. unbind reverses this by nulling the fields and removing the root's listener. It can
 * run only once per binding, because a second call finds target already null and throws.
 */
package com.b2c.module.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class MoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null when unbind runs, and that null is how a repeated unbind is detected.
   */
  private MoreAdapter.ViewHolder target;

  /**
   * Kept apart from target.root so unbind can still detach the click listener after it has nulled
   * the holder's field.
   */
  private View rootView;

  @UiThread
  public MoreAdapter$ViewHolder_ViewBinding(final MoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageOption = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageOption'", ImageView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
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
  @CallSuper
  public void unbind() {
    MoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageOption = null;
    target.textCount = null;
    target.root = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
