/*
 * Binds TestActivity's single location EditText by id and releases it on unbind.
 */
package com.b2c.module.test;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    // With no view given, the lookup searches the whole window through the decor view, which works
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.editEventLocation = Utils.findRequiredViewAsType(source, R.id.edit_event_location, "field 'editEventLocation'", EditText.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target first makes any repeat unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEventLocation = null;
  }
}
