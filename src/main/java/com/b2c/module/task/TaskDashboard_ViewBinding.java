/*
 * Connects TaskDashboard's toolbar, root and four count text fields to a layout, and routes taps
 * on the four cards to their handlers. Every lookup is required, so a missing id or a mistyped
 * view throws during construction. The card views are not fields of the dashboard, so each is held
 * here so unbind can remove its listener. unbind also nulls the bound fields and can run only
 * once.
 */
package com.b2c.module.task;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class TaskDashboard_ViewBinding implements Unbinder {
    private TaskDashboard target;

    /**
     * One holder per card; all four are set in the constructor and must be non-null when unbind
     * runs.
     */
    private View cardTodayView;
    private View cardPendingView;
    private View cardCompletedView;
    private View cardAssignedByMeView;

    public TaskDashboard_ViewBinding(TaskDashboard target) {
        // The decor view spans the whole window, so any view in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public TaskDashboard_ViewBinding(final TaskDashboard target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
        target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.textToday = Utils.findRequiredViewAsType(source, R.id.text_today, "field 'textToday'", TextView.class);
        target.textPending = Utils.findRequiredViewAsType(source, R.id.text_pending, "field 'textPending'", TextView.class);
        target.textCompleted = Utils.findRequiredViewAsType(source, R.id.text_completed, "field 'textCompleted'", TextView.class);
        target.textAssignedByMe = Utils.findRequiredViewAsType(source, R.id.text_assigned_by_me, "field 'textAssignedByMe'", TextView.class);
        // The description string names the handler that needs this view and appears in the
        // exception when the id is absent.
        View view = Utils.findRequiredView(source, R.id.card_today, "method 'onTodayTapped'");
        cardTodayView = view;
        // Debounced so a fast double tap on a card starts TaskActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTodayTapped();
            }
        });
        // The local variable is reused for each card, so each card is stored in its own field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.card_pending, "method 'onPendingTapped'");
        cardPendingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPendingTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_completed, "method 'onCompletedTapped'");
        cardCompletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompletedTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_assigned_by_me, "method 'onAssignedByMeTapped'");
        cardAssignedByMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssignedByMeTapped();
            }
        });
    }

    @Override
    public void unbind() {
        TaskDashboard target = this.target;
        // Throws on a repeat call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textToolbarTitle = null;
        target.root = null;
        target.textToday = null;
        target.textPending = null;
        target.textCompleted = null;
        target.textAssignedByMe = null;

        // Listeners are removed before the references are dropped, so the cards no longer call
        // into the dashboard.
        cardTodayView.setOnClickListener(null);
        cardTodayView = null;
        cardPendingView.setOnClickListener(null);
        cardPendingView = null;
        cardCompletedView.setOnClickListener(null);
        cardCompletedView = null;
        cardAssignedByMeView.setOnClickListener(null);
        cardAssignedByMeView = null;
    }
}
