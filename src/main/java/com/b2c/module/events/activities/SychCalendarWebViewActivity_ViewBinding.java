/*
 * Assigns SychCalendarWebViewActivity's web view, toolbar and title fields from views found by id
 * under a source view. Each lookup fails with the field's name if the view is missing or of
 * another type. unbind sets all three fields to null and forgets the target.
 */
package com.b2c.module.events.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class SychCalendarWebViewActivity_ViewBinding implements Unbinder {
  private SychCalendarWebViewActivity target;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public SychCalendarWebViewActivity_ViewBinding(SychCalendarWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SychCalendarWebViewActivity_ViewBinding(SychCalendarWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SychCalendarWebViewActivity target = this.target;
    // Throws on a repeated unbind, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
