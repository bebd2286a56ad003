/*
 * Wires TaskActivity's pager, tabs, toolbar and title fields to a layout and routes add-button
 * clicks to addTapped. Required lookups throw when an id is missing or has the wrong type. The add
 * button has no field in the activity, so its view is held here only so unbind can remove the
 * listener. unbind clears the fields and may be called once.
 */
package com.b2c.module.task;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.tabs.TabLayout;

public class TaskActivity_ViewBinding implements Unbinder {
    private TaskActivity target;

    private View fabAddView;

    public TaskActivity_ViewBinding(TaskActivity target) {
        // With no explicit root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TaskActivity_ViewBinding(final TaskActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
        target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.fab_add, "method 'addTapped'");
        fabAddView = view;
        // Debouncing keeps a rapid double tap from starting AddTaskActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addTapped();
            }
        });
    }

    @Override
    public void unbind() {
        TaskActivity target = this.target;
        // Guards against a second unbind, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.toolbar = null;
        target.textToolbarTitle = null;

        fabAddView.setOnClickListener(null);
        fabAddView = null;
    }
}
