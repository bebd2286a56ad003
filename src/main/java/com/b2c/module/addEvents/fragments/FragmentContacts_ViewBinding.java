/*
 * Wires FragmentContacts' annotated fields to views found in the inflated layout and routes taps
 * on the contact label to onContactsTapped; unbind reverses all of it. Each lookup requires its
 * view to exist with the stated type.
 */
package com.b2c.module.addEvents.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class FragmentContacts_ViewBinding implements Unbinder {
    private FragmentContacts target;

    /**
     * Held so unbind can remove the click listener from the label view.
     */
    private View view7f0a0365;

    public FragmentContacts_ViewBinding(final FragmentContacts target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_contact_label, "field 'textContactLabel' and method 'onContactsTapped'");
        target.textContactLabel = Utils.castView(view, R.id.text_contact_label, "field 'textContactLabel'", TextView.class);
        view7f0a0365 = view;
        // The debouncing listener ignores taps that follow one another too quickly, so one tap
        // does not open ContactActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactsTapped();
            }
        });
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        FragmentContacts target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textContactLabel = null;
        target.searchView = null;
        target.recycle = null;
        target.root = null;

        view7f0a0365.setOnClickListener(null);
        view7f0a0365 = null;
    }
}
