/*
 * Finds the activity's four views by id and assigns them to its fields, then clears those fields
 * again on unbind. findRequiredViewAsType fails when an id is missing or has another type, and
 * names the field in its message. unbind can run once only; a second call throws because target is
 * already null.
 */
package com.b2c.module.connects.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.tabs.TabLayout;

public class UserProfileTrackerActivity_ViewBinding implements Unbinder {
  private UserProfileTrackerActivity target;

  public UserProfileTrackerActivity_ViewBinding(UserProfileTrackerActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileTrackerActivity_ViewBinding(UserProfileTrackerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProfileTrackerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so this binding counts as spent even if
    // clearing is cut short.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
