/*
 * Binds ClubNotificationActivity's recycler view, toolbar and title fields by id, and clears them
 * on unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. unbind works once and throws if called again.
 */
package com.b2c.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class ClubNotificationActivity_ViewBinding implements Unbinder {
  private ClubNotificationActivity target;

  public ClubNotificationActivity_ViewBinding(ClubNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubNotificationActivity_ViewBinding(ClubNotificationActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, when the id is absent or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
