/*
 * Connects an EventDetailFragment to the views of its inflated layout. The constructor looks up
 * each bound view by id, casts it to the field's type and assigns it. It also gives the four date
 * and time fields click listeners that call the fragment's matching tap methods. Those four views
 * are kept here so unbind can detach their listeners. unbind then clears every view field on the
 * fragment and can run only once.
 */
package com.b2c.module.addEvents.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class EventDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private EventDetailFragment target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View viewEditStartDate;

    private View viewEditEndDate;

    private View viewEditStartTime;

    private View viewEditEndTime;

    /**
     * Each lookup is a required one: it fails with the quoted field description when the id is
     * absent or the view has the wrong type.
     */
    public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edit_start_date, "field 'editStartDate' and method 'onStartDateTapped'");
        target.editStartDate = Utils.castView(view, R.id.edit_start_date, "field 'editStartDate'", EditText.class);
        viewEditStartDate = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a quick
        // double tap does not open a second picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartDateTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_end_date, "field 'editEndDate' and method 'onEndDateTapped'");
        target.editEndDate = Utils.castView(view, R.id.edit_end_date, "field 'editEndDate'", EditText.class);
        viewEditEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_start_time, "field 'editStartTime' and method 'onStartTimeTapped'");
        target.editStartTime = Utils.castView(view, R.id.edit_start_time, "field 'editStartTime'", EditText.class);
        viewEditStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartTimeTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_end_time, "field 'editEndTime' and method 'onEndTimeTapped'");
        target.editEndTime = Utils.castView(view, R.id.edit_end_time, "field 'editEndTime'", EditText.class);
        viewEditEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndTimeTapped();
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.editEventTitle = Utils.findRequiredViewAsType(source, R.id.edit_event_title, "field 'editEventTitle'", EditText.class);
        target.textStartTimeLabel = Utils.findRequiredViewAsType(source, R.id.text_start_time_label, "field 'textStartTimeLabel'", TextView.class);
        target.textEndTimeLabel = Utils.findRequiredViewAsType(source, R.id.text_end_time_label, "field 'textEndTimeLabel'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.editNotes = Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'editNotes'", EditText.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.radioPublic = Utils.findRequiredViewAsType(source, R.id.radio_public, "field 'radioPublic'", MaterialRadioButton.class);
        target.radioPrivate = Utils.findRequiredViewAsType(source, R.id.radio_private, "field 'radioPrivate'", MaterialRadioButton.class);
    }

    @Override
    public void unbind() {
        EventDetailFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the fragment, which retains its instance, drop references to
        // the old view hierarchy.
        target.recyclerView = null;
        target.editStartDate = null;
        target.editEndDate = null;
        target.editStartTime = null;
        target.editEndTime = null;
        target.editEventTitle = null;
        target.textStartTimeLabel = null;
        target.textEndTimeLabel = null;
        target.radioGroup = null;
        target.editNotes = null;
        target.root = null;
        target.radioPublic = null;
        target.radioPrivate = null;

        // Each listener is removed before its view reference is dropped, since this class reaches
        // those views only through these fields.
        viewEditStartDate.setOnClickListener(null);
        viewEditStartDate = null;
        viewEditEndDate.setOnClickListener(null);
        viewEditEndDate = null;
        viewEditStartTime.setOnClickListener(null);
        viewEditStartTime = null;
        viewEditEndTime.setOnClickListener(null);
        viewEditEndTime = null;
    }
}
