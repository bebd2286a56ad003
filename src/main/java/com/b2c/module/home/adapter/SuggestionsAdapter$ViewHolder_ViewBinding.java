/*
 * Connects a SuggestionsAdapter.ViewHolder to the views of one inflated row. The constructor finds
 * each required view by id, casts it into the holder's field, and gives the add-connect button and
 * the root layout debounced click listeners that call onAddConnectTapped and onItemTapped. Those
 * two views are also kept here so unbind can detach the listeners. unbind clears everything once,
 * and a second call throws IllegalStateException.
 */
package com.b2c.module.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionsAdapter.ViewHolder target;

  /**
   * Add-connect button, kept so unbind can remove its listener.
   */
  private View view7f0a0070;

  /**
   * Root layout of the row, kept so unbind can remove its listener.
   */
  private View view7f0a02d1;

  @UiThread
  public SuggestionsAdapter$ViewHolder_ViewBinding(final SuggestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textTagline = Utils.findRequiredViewAsType(source, R.id.text_tagline, "field 'textTagline'", TextView.class);
    View view;
    // The untyped View is looked up first because it is both cast into the button field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.button_add_connect, "field 'buttonAddConnect' and method 'onAddConnectTapped'");
    target.buttonAddConnect = Utils.castView(view, R.id.button_add_connect, "field 'buttonAddConnect'", Button.class);
    view7f0a0070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddConnectTapped();
      }
    });
    target.buttonSent = Utils.findRequiredViewAsType(source, R.id.button_sent, "field 'buttonSent'", Button.class);
    // Taps anywhere on the root layout that no child consumes reach onItemTapped.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    view7f0a02d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
    target.imageTick = Utils.findRequiredViewAsType(source, R.id.image_tick, "field 'imageTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestionsAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second call throws here instead of
    // running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textName = null;
    target.textTagline = null;
    target.buttonAddConnect = null;
    target.buttonSent = null;
    target.root = null;
    target.imageTick = null;

    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
    // Once detached, the views no longer reference the holder through the listeners.
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
  }
}
