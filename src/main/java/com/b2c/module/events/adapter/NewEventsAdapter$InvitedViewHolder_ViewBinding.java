/*
 * Connects an InvitedViewHolder to its row. The constructor resolves the root layout and four
 * child views by id into the holder's fields and sends root taps to onItemTapped. unbind undoes
 * all of it exactly once.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewEventsAdapter$InvitedViewHolder_ViewBinding implements Unbinder {
  private NewEventsAdapter.InvitedViewHolder target;

  private View constraintRootView;

  public NewEventsAdapter$InvitedViewHolder_ViewBinding(
      final NewEventsAdapter.InvitedViewHolder target, View source) {
    this.target = target;

    View view;
    // The root id is resolved once because it supplies both a field and the tap handler. A missing
    // id throws, and this description appears in the message.
    view = Utils.findRequiredView(source, R.id.constraint_root, "field 'constraintRoot' and method 'onItemTapped'");
    target.constraintRoot = Utils.castView(view, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
    constraintRootView = view;
    // The anonymous listener keeps target reachable from the view until unbind removes it. The
    // debouncing base class ignores a tap that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageOrganiser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageOrganiser'", CircleImageView.class);
    target.textEventRsvpStatus = Utils.findRequiredViewAsType(source, R.id.text_event_rsvp_status, "field 'textEventRsvpStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    NewEventsAdapter.InvitedViewHolder target = this.target;
    // Clearing this.target first is what makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintRoot = null;
    target.textTime = null;
    target.textTitle = null;
    target.imageOrganiser = null;
    target.textEventRsvpStatus = null;

    // The root view is kept in its own field only so that its listener can be removed here.
    constraintRootView.setOnClickListener(null);
    constraintRootView = null;
  }
}
