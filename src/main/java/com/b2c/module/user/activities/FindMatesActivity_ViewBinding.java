/*
 * Binds FindMatesActivity's radio group, chip group and root layout by id, and wires the select
 * and "Let's start" buttons to their handler methods. Everything is released again on unbind.
 */
package com.b2c.module.user.activities;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.ChipGroup;

public class FindMatesActivity_ViewBinding implements Unbinder {
  private FindMatesActivity target;

  /**
   * The two button views are held here only so unbind can detach their listeners. The activity has
   * no fields for them.
   */
  private View buttonSelect;

  private View buttonLetsStart;

  public FindMatesActivity_ViewBinding(FindMatesActivity target) {
    // Falls back to the window's decor view as the search root, which needs setContentView to have
    // run already.
    this(target, target.getWindow().getDecorView());
  }

  public FindMatesActivity_ViewBinding(final FindMatesActivity target, View source) {
    this.target = target;

    // One local is reused for both buttons, so each button is stored in its own field before the
    // next lookup replaces it.
    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.button_select, "method 'onSelectTapped'");
    buttonSelect = view;
    // The debouncing listener ignores a tap that follows too soon after one already handled, which
    // keeps a double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_lets_start, "method 'onLetsStartTapped'");
    buttonLetsStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetsStartTapped();
      }
    });
  }

  @Override
  public void unbind() {
    FindMatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of clearing twice.
    this.target = null;

    target.radioGroup = null;
    target.chipGroup = null;
    target.root = null;

    // Detaching each listener drops its hold on the activity, since both anonymous listeners
    // capture target.
    buttonSelect.setOnClickListener(null);
    buttonSelect = null;
    buttonLetsStart.setOnClickListener(null);
    buttonLetsStart = null;
  }
}
