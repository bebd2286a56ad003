/*
 * Connects the calendar fragment's fields to views in its inflated layout, wires the add button,
 * and undoes both on unbind. Each lookup requires a view with that id and type, so a missing or
 * mismatched view fails while binding rather than later. The add button's debouncing listener
 * calls onAddTapped, and the button is kept in its own field so unbind can detach that listener
 * after the fields are cleared. A second unbind call throws IllegalStateException.
 */
package com.b2c.module.events.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalenderFragment_ViewBinding implements Unbinder {
  private CalenderFragment target;

  private View fabAddView;

  @UiThread
  public CalenderFragment_ViewBinding(final CalenderFragment target, View source) {
    this.target = target;

    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", MaterialCalendarView.class);
    target.recycleCalender = Utils.findRequiredViewAsType(source, R.id.recycle_calender, "field 'recycleCalender'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    View view;
    // Looked up once as a plain View so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onAddTapped'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    // The debouncing listener ignores taps that follow the first one too closely, so a quick
    // double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTapped();
      }
    });
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    target.chipCreated = Utils.findRequiredViewAsType(source, R.id.chip_created, "field 'chipCreated'", Chip.class);
    target.chipInvited = Utils.findRequiredViewAsType(source, R.id.chip_invited, "field 'chipInvited'", Chip.class);
    target.chipAwaiting = Utils.findRequiredViewAsType(source, R.id.chip_awaite, "field 'chipAwaiting'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check makes any repeat call fail at that check.
    this.target = null;

    target.calendar = null;
    target.recycleCalender = null;
    target.root = null;
    target.fabAdd = null;
    target.textDate = null;
    target.chipGroup = null;
    target.chipCreated = null;
    target.chipInvited = null;
    target.chipAwaiting = null;

    // Removing the listener drops the button's reference to the fragment that the click callback
    // captured.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
