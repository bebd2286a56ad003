/*
 * Connects a ConnectSuggestionAdapter.ViewHolder to the views of its row. The constructor looks up
 * the root, photo, name and tagline views by id and stores them in the holder's fields. It also
 * attaches debounced click listeners that send taps on the row, the remove icon and the
 * add-connect icon to the holder's handlers. The three clicked views are kept here so unbind can
 * detach their listeners later. unbind may run once per instance; a second call throws.
 */
package com.b2c.module.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ConnectSuggestionAdapter.ViewHolder target;

  private View view2131362513;

  private View view2131362297;

  private View view2131362228;

  @UiThread
  public ConnectSuggestionAdapter$ViewHolder_ViewBinding(final ConnectSuggestionAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, if the id is absent from the row.
    // The root is both a field and a click target, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    view2131362513 = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap's handling is still
    // in progress, so a quick double tap reaches onItemTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    // The remove icon has no field in the holder, so only its listener is bound and the view is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.image_remove, "method 'onRemoveTapped'");
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_connect, "method 'onAddConnectTapped'");
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddConnectTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the check and the clearing of this.target happen before any
    // holder field is touched.
    ConnectSuggestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imageUser = null;
    target.textName = null;
    target.textDesignation = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // into a released holder.
    view2131362513.setOnClickListener(null);
    view2131362513 = null;
    view2131362297.setOnClickListener(null);
    view2131362297 = null;
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
  }
}
