/*
 * Fills the HeaderViewHolder's single textTitle field from the row view and clears it on unbind. A
 * second unbind throws IllegalStateException because target is nulled first.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class NewEventsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private NewEventsAdapter.HeaderViewHolder target;

  public NewEventsAdapter$HeaderViewHolder_ViewBinding(NewEventsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no text_title view or that view isn't a TextView.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewEventsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
  }
}
