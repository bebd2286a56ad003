/*
 * Wires a SelectConnectAdapter.ViewHolder to its row. The constructor finds the user image, the
 * checkable option text and the root layout by id and stores them in the holder. It sends taps on
 * the option text, not the whole row, to onItemTaped through a debouncing listener. unbind clears
 * the three fields and that listener, and it throws if called twice.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectConnectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectConnectAdapter.ViewHolder target;

  private View textOptionView;

  public SelectConnectAdapter$ViewHolder_ViewBinding(final SelectConnectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    // The option text is both a holder field and the click source. It is found once, cast to
    // CheckedTextView, and kept in textOptionView for unbind.
    View view = Utils.findRequiredView(source, R.id.text_option, "field 'textOption' and method 'onItemTaped'");
    target.textOption = Utils.castView(view, R.id.text_option, "field 'textOption'", CheckedTextView.class);
    textOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTaped();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectConnectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textOption = null;
    target.root = null;

    textOptionView.setOnClickListener(null);
    textOptionView = null;
  }
}
