/*
 * Wires HomeFragment's views and tap handlers to a given root view, and undoes that wiring on
 * unbind. The constructor looks up three views into the fragment's fields. It also attaches
 * debounced click listeners to four cards, keeping each card in its own field so unbind can detach
 * it. Unbind may run only once; after it the fragment holds none of these views.
 */
package com.b2c.module.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.leinardi.android.speeddial.SpeedDialView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View cardScanView;

  private View cardMyTaskView;

  private View cardUpcomingMeetingView;

  private View cardNewsFeedView;

  /**
   * Each lookup throws if the id is absent from source or, for the typed lookups, if the view is
   * of another class, so the layout must contain all seven ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'textUserName'", TextView.class);
    target.speedDialView = Utils.findRequiredViewAsType(source, R.id.speedDial, "field 'speedDialView'", SpeedDialView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_scan, "method 'onScanTapped'");
    cardScanView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_my_task, "method 'onMyTaskTapped'");
    cardMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTaskTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_upcoming_meetin, "method 'onAddTagTapped'");
    cardUpcomingMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTagTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_news_feed, "method 'onFeedTapped'");
    cardNewsFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedTapped();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind fail fast here, before it reaches the card
    // fields that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserName = null;
    target.speedDialView = null;
    target.root = null;

    // Removing the listeners drops the card views' references to the fragment, which the anonymous
    // listeners hold.
    cardScanView.setOnClickListener(null);
    cardScanView = null;
    cardMyTaskView.setOnClickListener(null);
    cardMyTaskView = null;
    cardUpcomingMeetingView.setOnClickListener(null);
    cardUpcomingMeetingView = null;
    cardNewsFeedView.setOnClickListener(null);
    cardNewsFeedView = null;
  }
}
