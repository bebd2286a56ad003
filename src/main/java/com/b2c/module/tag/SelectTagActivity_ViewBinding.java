/*
 * Connects SelectTagActivity's annotated fields and its add-button click to the views of a layout,
 * and undoes that connection on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup is required, so a missing id or a wrong view type throws instead of leaving a
 * null field. unbind nulls every bound field, detaches the add listener, and may run only once.
 */
package com.b2c.module.tag;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SelectTagActivity_ViewBinding implements Unbinder {
    private SelectTagActivity target;

    /**
     * Kept so the add button's listener can still be detached in unbind after the target's fields
     * are cleared.
     */
    private View fabAddView;

    public SelectTagActivity_ViewBinding(SelectTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectTagActivity_ViewBinding(final SelectTagActivity target, View source) {
        this.target = target;

        target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // One lookup serves both the fabAdd field and the click handler, so the view is cast
        // afterwards rather than fetched twice.
        View view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onAddTapped'");
        target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        fabAddView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls onAddTapped once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddTapped();
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SelectTagActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textToolbarTitle = null;
        target.toolbar = null;
        target.searchView = null;
        target.recycle = null;
        target.fabAdd = null;
        target.root = null;

        fabAddView.setOnClickListener(null);
        fabAddView = null;
    }
}
