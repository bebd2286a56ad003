/*
 * Binds a PopularSearchAdapter.SearchViewHolder to its row: the name text view becomes a holder
 * field, and a debounced click listener on the row's root view calls onItemTapped. unbind removes
 * that listener and clears the field and the stored root view, and it throws if run a second time.
 */
package com.b2c.module.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class PopularSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private PopularSearchAdapter.SearchViewHolder target;

  private View rootView;

  public PopularSearchAdapter$SearchViewHolder_ViewBinding(
      final PopularSearchAdapter.SearchViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    rootView = Utils.findRequiredView(source, R.id.root, "method 'onItemTapped'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    PopularSearchAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;

    // The root view is kept here only so that this listener can be removed.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
