/*
 * Wires the views of the global search screen into the fields of a GlobalSearchActivity and
 * releases them again. The constructor looks up each id under the given root view, checks its type
 * and assigns it to the matching field. unbind clears the same fields and drops the activity
 * reference. The calls must come in that order, and unbind works only once.
 */
package com.b2c.module.search;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
    private GlobalSearchActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set, or the required lookups below fail.
     */
    public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, and the quoted
        // text names the field in that error.
        target.chipAll = Utils.findRequiredViewAsType(source, R.id.chip_all, "field 'chipAll'", Chip.class);
        target.chipConnects = Utils.findRequiredViewAsType(source, R.id.chip_connects, "field 'chipConnects'", Chip.class);
        target.chipMeetin = Utils.findRequiredViewAsType(source, R.id.chip_meetin, "field 'chipMeetin'", Chip.class);
        target.chipForte = Utils.findRequiredViewAsType(source, R.id.chip_forte, "field 'chipForte'", Chip.class);
        target.chipObjective = Utils.findRequiredViewAsType(source, R.id.chip_objective, "field 'chipObjective'", Chip.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
        target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", RecyclerView.class);
        target.recyclePopularSearch = Utils.findRequiredViewAsType(source, R.id.recycle_popular_search, "field 'recyclePopularSearch'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_chip_group, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.groupPopular = Utils.findRequiredViewAsType(source, R.id.group_popular, "field 'groupPopular'", Group.class);
        target.groupSearchResult = Utils.findRequiredViewAsType(source, R.id.group_search_result, "field 'groupSearchResult'", Group.class);
    }

    @Override
    public void unbind() {
        GlobalSearchActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity object lives on.
        target.chipAll = null;
        target.chipConnects = null;
        target.chipMeetin = null;
        target.chipForte = null;
        target.chipObjective = null;
        target.chipGroup = null;
        target.recycleSearch = null;
        target.recyclePopularSearch = null;
        target.root = null;
        target.horizontalScrollView = null;
        target.groupPopular = null;
        target.groupSearchResult = null;
    }
}
