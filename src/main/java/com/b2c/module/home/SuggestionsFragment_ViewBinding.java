/*
 * Fills SuggestionsFragment's list, root layout and count text fields from the inflated view by
 * id, and sets them to null on unbind. Each lookup throws, naming the field, if a view is absent
 * or has another type, so the layout must contain all three ids.
 */
package com.b2c.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class SuggestionsFragment_ViewBinding implements Unbinder {
  private SuggestionsFragment target;

  public SuggestionsFragment_ViewBinding(SuggestionsFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw "Bindings already cleared."
    this.target = null;

    target.recycle = null;
    target.root = null;
    target.textCount = null;
  }
}
