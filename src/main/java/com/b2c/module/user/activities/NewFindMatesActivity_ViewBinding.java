/*
 * Connects NewFindMatesActivity's toolbar, tab layout, pager and root fields to views in the
 * layout. It routes taps on the start button to onLetsStartTapped through a debounced listener.
 * unbind nulls those fields and detaches the listener, and a second call throws because target is
 * already cleared.
 */
package com.b2c.module.user.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.tabs.TabLayout;

public class NewFindMatesActivity_ViewBinding implements Unbinder {
  private NewFindMatesActivity target;

  private View view7f0a007b;

  public NewFindMatesActivity_ViewBinding(NewFindMatesActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NewFindMatesActivity_ViewBinding(final NewFindMatesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.inclue_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.button_lets_start, "method 'onLetsStartTapped'");
    // Stored only so unbind can remove its listener; the button has no field in the activity.
    view7f0a007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetsStartTapped();
      }
    });
  }

  @Override
  public void unbind() {
    NewFindMatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.pager = null;
    target.root = null;

    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
  }
}
