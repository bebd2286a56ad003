/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up each required view by
 * id, type-checks it into the fragment's field and attaches click listeners that call the
 * fragment's tap handlers. unbind undoes this by nulling every field and detaching the listeners.
 * It can run once per binding; a second call throws IllegalStateException.
 */
package com.b2c.module.profile.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; set to null by unbind, which marks the bindings as cleared.
     */
    private ProfileFragment target;

    /**
     * These click views are kept only so unbind can detach their listeners.
     */
    private View textEmailNotVerifiedView;
    private View imageCopyUrlView;
    private View buttonShareProfileView;
    private View buttonCopyLinkView;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
        target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textDesignation =
                Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
        target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
        target.textProfileUrl =
                Utils.findRequiredViewAsType(source, R.id.text_profile_url, "field 'textProfileUrl'", TextView.class);
        target.textCompany = Utils.findRequiredViewAsType(source, R.id.text_company, "field 'textCompany'", TextView.class);
        target.textAbout = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'textAbout'", TextView.class);
        target.chipGroupForte =
                Utils.findRequiredViewAsType(source, R.id.chip_group_forte, "field 'chipGroupForte'", ChipGroup.class);
        target.chipGroupObjectives =
                Utils.findRequiredViewAsType(source, R.id.chip_group_objectives, "field 'chipGroupObjectives'", ChipGroup.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
        target.rootFrame = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'rootFrame'", FrameLayout.class);
        // This view is both a field and a click target, so it is found once and then cast
        // separately.
        View view = Utils.findRequiredView(source, R.id.text_email_not_verified,
                "field 'textEmailNotVerified' and method 'onVerifyTapped'");
        target.textEmailNotVerified =
                Utils.castView(view, R.id.text_email_not_verified, "field 'textEmailNotVerified'", TextView.class);
        textEmailNotVerifiedView = view;
        // The debouncing flag is shared by all such listeners, so a second quick tap, even on
        // another bound view, is ignored until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyTapped();
            }
        });
        target.constraintFortePlaceholder = Utils.findRequiredViewAsType(source, R.id.constraint_forte_placeholder,
                "field 'constraintFortePlaceholder'", ConstraintLayout.class);
        target.constraintObjectivePlaceholder = Utils.findRequiredViewAsType(source, R.id.constraint_objective_placeholder,
                "field 'constraintObjectivePlaceholder'", ConstraintLayout.class);
        // These views are bound only for their clicks and have no field in the fragment.
        view = Utils.findRequiredView(source, R.id.image_copy_url, "method 'onCopyUrlTapped'");
        imageCopyUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyUrlTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_share_profile, "method 'shareProfileTapped'");
        buttonShareProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareProfileTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_copy_link, "method 'onLinkCopyTapped'");
        buttonCopyLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkCopyTapped();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, because this.target is cleared before the fields are nulled.
        ProfileFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tabDots = null;
        target.textName = null;
        target.textDesignation = null;
        target.textMobile = null;
        target.textEmail = null;
        target.textProfileUrl = null;
        target.textCompany = null;
        target.textAbout = null;
        target.chipGroupForte = null;
        target.chipGroupObjectives = null;
        target.root = null;
        target.rootFrame = null;
        target.textEmailNotVerified = null;
        target.constraintFortePlaceholder = null;
        target.constraintObjectivePlaceholder = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through the
        // listener objects.
        textEmailNotVerifiedView.setOnClickListener(null);
        textEmailNotVerifiedView = null;
        imageCopyUrlView.setOnClickListener(null);
        imageCopyUrlView = null;
        buttonShareProfileView.setOnClickListener(null);
        buttonShareProfileView = null;
        buttonCopyLinkView.setOnClickListener(null);
        buttonCopyLinkView = null;
    }
}
