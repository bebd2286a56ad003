/*
 * Wires a MapActivity to its layout: the constructor looks up each view by id into the activity's
 * fields and attaches click listeners to the turn-on text, the search background and the confirm
 * and cancel buttons, and unbind reverses all of that. The views that carry listeners are also
 * kept in this binding, so their listeners can be removed after the activity's fields are nulled.
 * unbind may run once per binding, and a null target marks it as cleared.
 */
package com.b2c.module.addEvents.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    /**
     * Only textTurnOn also has an activity field; line_bg and the two buttons are reachable only
     * through these references.
     */
    private View textTurnOnClick;
    private View lineBgClick;
    private View buttonConfirmClick;
    private View buttonCancelClick;

    public MapActivity_ViewBinding(MapActivity event) {
        // Binding from the decor view searches the whole window for the ids.
        this(event, event.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        // A missing id throws at bind time and names the field, so the layout must contain every
        // view listed here.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.constraintPermission = Utils.findRequiredViewAsType(source, R.id.constraint_permission, "field 'constraintPermission'", ConstraintLayout.class);
        View textTurnOn = Utils.findRequiredView(source, R.id.text_turn_on, "field 'textTurnOn' and method 'onTextTurnOnTapped'");
        target.textTurnOn = Utils.castView(textTurnOn, R.id.text_turn_on, "field 'textTurnOn'", TextView.class);
        textTurnOnClick = textTurnOn;
        textTurnOn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextTurnOnTapped();
            }
        });
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        // line_bg gets only a listener; it is the tap target that opens the place search, since
        // the SearchView itself takes no text input.
        View lineBg = Utils.findRequiredView(source, R.id.line_bg, "method 'onSeacrchTapped'");
        lineBgClick = lineBg;
        lineBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeacrchTapped();
            }
        });
        View buttonConfirm = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmTapped'");
        buttonConfirmClick = buttonConfirm;
        // The debouncing listener drops clicks that come before its reset runs, so a fast double
        // tap calls onConfirmTapped once.
        buttonConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmTapped();
            }
        });
        View buttonCancel = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelTapped'");
        buttonCancelClick = buttonCancel;
        buttonCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelTapped();
            }
        });
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.toolbar = null;
        target.searchView = null;
        target.constraintPermission = null;
        target.textTurnOn = null;
        target.textAddress = null;

        // Listeners are detached through the binding's own references, because the activity fields
        // are already null at this point.
        textTurnOnClick.setOnClickListener(null);
        textTurnOnClick = null;
        lineBgClick.setOnClickListener(null);
        lineBgClick = null;
        buttonConfirmClick.setOnClickListener(null);
        buttonConfirmClick = null;
        buttonCancelClick.setOnClickListener(null);
        buttonCancelClick = null;
    }
}
