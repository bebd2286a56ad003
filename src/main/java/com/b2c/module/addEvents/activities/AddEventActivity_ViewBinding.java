/*
 * Wires an AddEventActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields and attaches click listeners to three tab containers, and unbind reverses
 * all of that. All three listeners call the same onTabClick and pass it the clicked view, cast to
 * ConstraintLayout. The binding keeps its own references to the clickable views so unbind can
 * still detach their listeners after the activity's fields are nulled. unbind may run only once
 * per binding, and the target reference doubles as the bound/unbound flag.
 */
package com.b2c.module.addEvents.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.b2c.view.NonSwipingViewPager;

public class AddEventActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and treats a null value as already unbound.
     */
    private AddEventActivity target;

    private View constraintPeopleClick;
    private View constraintLocationClick;
    /**
     * Holds the constraint_edit view, which has no field in the activity, so this is the only
     * reference unbind can use to remove its listener.
     */
    private View constraintEditClick;

    public AddEventActivity_ViewBinding(AddEventActivity myEvent) {
        // Starting from the decor view searches the whole window, so every id bound below must
        // exist somewhere in the activity's content.
        this(myEvent, myEvent.getWindow().getDecorView());
    }

    public AddEventActivity_ViewBinding(final AddEventActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing from source, naming the field in the
        // message, so a layout lacking any of these views fails at bind time instead of later.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipingViewPager.class);
        target.viewEdit = Utils.findRequiredView(source, R.id.view_edit, "field 'viewEdit'");
        target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", AppCompatImageView.class);
        target.viewLocation = Utils.findRequiredView(source, R.id.view_location, "field 'viewLocation'");
        target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", AppCompatImageView.class);
        // The view is fetched once as a plain View so the same object serves both the typed field
        // and the click listener.
        View constraintLocation = Utils.findRequiredView(source, R.id.constraint_location, "field 'constraintLocation' and method 'onTabClick'");
        target.constraintLocation = Utils.castView(constraintLocation, R.id.constraint_location, "field 'constraintLocation'", ConstraintLayout.class);
        constraintLocationClick = constraintLocation;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick
        // double tap reaches onTabClick once.
        constraintLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(Utils.castParam(p0, "doClick", 0, "onTabClick", 0, ConstraintLayout.class));
            }
        });
        target.viewPeople = Utils.findRequiredView(source, R.id.view_people, "field 'viewPeople'");
        target.imagePeople = Utils.findRequiredViewAsType(source, R.id.image_people, "field 'imagePeople'", AppCompatImageView.class);
        View constraintPeople = Utils.findRequiredView(source, R.id.constraint_people, "field 'constraintPeople' and method 'onTabClick'");
        target.constraintPeople = Utils.castView(constraintPeople, R.id.constraint_people, "field 'constraintPeople'", ConstraintLayout.class);
        constraintPeopleClick = constraintPeople;
        constraintPeople.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(Utils.castParam(p0, "doClick", 0, "onTabClick", 0, ConstraintLayout.class));
            }
        });
        target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
        // Bound only for its click; the activity gets no field for this view.
        View constraintEdit1 = Utils.findRequiredView(source, R.id.constraint_edit, "method 'onTabClick'");
        constraintEditClick = constraintEdit1;
        constraintEdit1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(Utils.castParam(p0, "doClick", 0, "onTabClick", 0, ConstraintLayout.class));
            }
        });
    }

    @Override
    public void unbind() {
        AddEventActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.viewEdit = null;
        target.imageEdit = null;
        target.viewLocation = null;
        target.imageLocation = null;
        target.constraintLocation = null;
        target.viewPeople = null;
        target.imagePeople = null;
        target.constraintPeople = null;
        target.linTab = null;

        // Listeners are cleared through the binding's own references, because the activity fields
        // are already null at this point.
        constraintLocationClick.setOnClickListener(null);
        constraintLocationClick = null;
        constraintPeopleClick.setOnClickListener(null);
        constraintPeopleClick = null;
        constraintEditClick.setOnClickListener(null);
        constraintEditClick = null;
    }
}
