/*
 * Binds AppSettingActivity's six view fields by id and clears them in unbind. The one-argument
 * constructor searches the activity's window decor view, so it only finds the views after
 * setContentView has installed the layout. No listeners are set here, because the activity
 * attaches the toolbar's navigation click itself. A second unbind throws because target is already
 * null.
 */
package com.b2c.module.more.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class AppSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and null marks the binding as cleared.
   */
  private AppSettingActivity target;

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    // Uses the whole window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.switchSearchable = Utils.findRequiredViewAsType(source, R.id.switch_searchable, "field 'switchSearchable'", SwitchCompat.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    target.switchEmailNotification = Utils.findRequiredViewAsType(source, R.id.switch_email_notification, "field 'switchEmailNotification'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSettingActivity target = this.target;
    // This guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textToolbarTitle = null;
    target.root = null;
    target.switchSearchable = null;
    target.switchNotification = null;
    target.switchEmailNotification = null;
  }
}
