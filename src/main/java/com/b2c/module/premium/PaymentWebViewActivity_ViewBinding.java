/*
 * Binds PaymentWebViewActivity's web view, toolbar and toolbar title from its layout, and nulls
 * those fields again on unbind.
 */
package com.b2c.module.premium;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
  private PaymentWebViewActivity target;

  /**
   * Searches the activity window's decor view, so the content view has to be set before this
   * constructor runs.
   */
  public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentWebViewActivity target = this.target;
    // Only the first unbind succeeds; the target reference is cleared before the fields, so a
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
