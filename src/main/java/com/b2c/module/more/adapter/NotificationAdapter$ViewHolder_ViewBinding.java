/*
 * Wires the views of one notification row into a NotificationAdapter.ViewHolder and routes taps on
 * the row's root layout to its onItemTapped method. The constructor looks up each required view by
 * id in the inflated row and casts it, failing if one is absent or of the wrong type. unbind
 * reverses this by nulling the holder's fields and detaching the click listener, and may run only
 * once per binding.
 */
package com.b2c.module.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  /**
   * Keeps the root view that received the click listener so unbind can remove that listener later
   * without looking the view up again.
   */
  private View view7f0a02d1;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(final NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textBody = Utils.findRequiredViewAsType(source, R.id.text_body, "field 'textBody'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textImageIcon = Utils.findRequiredViewAsType(source, R.id.text_image_icon, "field 'textImageIcon'", TextView.class);
    // The root view is looked up once and serves two purposes: it is cast into the holder's root
    // field, and it receives the tap handler. That is why the lookup is split from the cast.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    view7f0a02d1 = view;
    // A debouncing listener ignores repeated clicks that arrive in quick succession, so rapid taps
    // do not fire onItemTapped several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textTitle = null;
    target.textBody = null;
    target.textTime = null;
    target.textImageIcon = null;
    target.root = null;

    // Detaching the listener drops the anonymous class's reference to the holder, so the row view
    // no longer calls into it.
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
  }
}
