/*
 * Connects an EventsAdapter.ViewHolder to the views of one event row. The constructor looks up
 * each required view by id in source, casts it into the matching holder field, and attaches click
 * listeners that forward to the holder's tap handlers. The four clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind clears the
 * holder's view fields and listeners, and a second call throws because target is already null.
 */
package com.b2c.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind runs; null afterwards marks the bindings as cleared.
     */
    private EventsAdapter.ViewHolder target;

    /**
     * These references exist only so unbind can remove the click listeners. The more-option view
     * has no holder field, so its reference here is the only one kept.
     */
    private View imageEventView;
    private View constraintInterestedView;
    private View constraintGoingView;
    private View constraintMoreOptionView;

    @UiThread
    public EventsAdapter$ViewHolder_ViewBinding(final EventsAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // A view that is absent from source makes this lookup fail with an error naming both the
        // field and the handler method from the description string.
        view = Utils.findRequiredView(source, R.id.image_event, "field 'imageEvent' and method 'onImageTapped'");
        target.imageEvent = Utils.castView(view, R.id.image_event, "field 'imageEvent'", ImageView.class);
        imageEventView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not start two detail screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageTapped();
            }
        });
        // Views without click handlers are looked up and cast in a single step.
        target.imageEventCreator = Utils.findRequiredViewAsType(source, R.id.image_event_creator, "field 'imageEventCreator'", CircleImageView.class);
        target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
        target.textCreatedBy = Utils.findRequiredViewAsType(source, R.id.text_created_by, "field 'textCreatedBy'", TextView.class);
        target.textEventDate = Utils.findRequiredViewAsType(source, R.id.text_event_date, "field 'textEventDate'", TextView.class);
        target.textInterseted = Utils.findRequiredViewAsType(source, R.id.text_interseted, "field 'textInterseted'", TextView.class);
        target.guideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline1'", Guideline.class);
        target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
        target.textGoing = Utils.findRequiredViewAsType(source, R.id.text_going, "field 'textGoing'", TextView.class);
        target.imageMore = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'imageMore'", ImageView.class);
        target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
        target.textIntersetdLabel = Utils.findRequiredViewAsType(source, R.id.text_intersetd_label, "field 'textIntersetdLabel'", TextView.class);
        target.textGoingLabel = Utils.findRequiredViewAsType(source, R.id.text_going_label, "field 'textGoingLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.constraint_interested, "field 'constraintInterested' and method 'onInterestedTapped'");
        target.constraintInterested = Utils.castView(view, R.id.constraint_interested, "field 'constraintInterested'", ConstraintLayout.class);
        constraintInterestedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInterestedTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.contraint_going, "field 'constraintGoing' and method 'onGoingTapped'");
        target.constraintGoing = Utils.castView(view, R.id.contraint_going, "field 'constraintGoing'", ConstraintLayout.class);
        constraintGoingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoingTapped();
            }
        });
        // Used only as a click target: no holder field receives this view, so it is neither cast
        // here nor nulled in unbind.
        view = Utils.findRequiredView(source, R.id.constraint_more_option, "method 'onMoreTapped'");
        constraintMoreOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreTapped();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because this.target is cleared before the holder's fields are
        // nulled.
        EventsAdapter.ViewHolder target = this.target;
        // Stops a repeated unbind from running against a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageEvent = null;
        target.imageEventCreator = null;
        target.textEventName = null;
        target.textCreatedBy = null;
        target.textEventDate = null;
        target.textInterseted = null;
        target.guideline1 = null;
        target.imageCheck = null;
        target.textGoing = null;
        target.imageMore = null;
        target.imageStar = null;
        target.textIntersetdLabel = null;
        target.textGoingLabel = null;
        target.constraintInterested = null;
        target.constraintGoing = null;

        // Detaching the listeners means the views no longer reach the holder through the anonymous
        // listener objects.
        imageEventView.setOnClickListener(null);
        imageEventView = null;
        constraintInterestedView.setOnClickListener(null);
        constraintInterestedView = null;
        constraintGoingView.setOnClickListener(null);
        constraintGoingView = null;
        constraintMoreOptionView.setOnClickListener(null);
        constraintMoreOptionView = null;
    }
}
