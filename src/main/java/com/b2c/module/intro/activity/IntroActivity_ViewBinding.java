/*
 * Connects IntroActivity's pager, dot tabs and two buttons to its layout, and routes clicks on
 * both buttons to skipTapped. Each button view is also kept in a field of this binding so unbind
 * can detach its listener. Unbind clears every bound field of the activity and may be called only
 * once.
 */
package com.b2c.module.intro.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.tabs.TabLayout;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View buttonSkipView;

  private View buttonSignInView;

  public IntroActivity_ViewBinding(IntroActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    View view;
    // Each button is found once and used both for the typed field and as the click target; the
    // lookup throws if the id is missing or the view is not a Button.
    view = Utils.findRequiredView(source, R.id.button_skip, "field 'buttonSkip' and method 'skipTapped'");
    target.buttonSkip = Utils.castView(view, R.id.button_skip, "field 'buttonSkip'", Button.class);
    buttonSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_in, "field 'buttonSignIn' and method 'skipTapped'");
    target.buttonSignIn = Utils.castView(view, R.id.button_sign_in, "field 'buttonSignIn'", Button.class);
    buttonSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipTapped();
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabDots = null;
    target.buttonSkip = null;
    target.buttonSignIn = null;

    buttonSkipView.setOnClickListener(null);
    buttonSkipView = null;
    buttonSignInView.setOnClickListener(null);
    buttonSignInView = null;
  }
}
