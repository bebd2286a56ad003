/*
 * Connects a SuggestionAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each required view by id in the source view, casts it to the field's type and stores it on
 * the holder. It also gives the accept and reject images debounced click listeners that call the
 * holder's onAcceptTapped and onRejectTapped. Those two views are kept in their own fields so
 * unbind can detach the listeners. unbind nulls every holder field and view reference, and a
 * second call throws IllegalStateException.
 */
package com.b2c.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionAdapter.ViewHolder target;

  /**
   * Accept image, kept so unbind can remove its click listener after the holder's fields have been
   * nulled.
   */
  private View view7f0a01b1;

  /**
   * Reject image, kept for the same reason as the accept image.
   */
  private View view7f0a01f8;

  @UiThread
  public SuggestionAdapter$ViewHolder_ViewBinding(final SuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    View view;
    // The untyped lookup is done first because this same View is both cast into the holder field
    // and kept here to carry the listener; the description string names the field and method if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.image_accept, "field 'imageAccept' and method 'onAcceptTapped'");
    target.imageAccept = Utils.castView(view, R.id.image_accept, "field 'imageAccept'", ImageView.class);
    view7f0a01b1 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap runs
    // onAcceptTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reject, "field 'imageReject' and method 'onRejectTapped'");
    target.imageReject = Utils.castView(view, R.id.image_reject, "field 'imageReject'", ImageView.class);
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectTapped();
      }
    });
    target.imageMutual = Utils.findRequiredViewAsType(source, R.id.image_mutual, "field 'imageMutual'", ImageView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    target.textInviteSent = Utils.findRequiredViewAsType(source, R.id.text_invite_sent, "field 'textInviteSent'", TextView.class);
    target.textMutual = Utils.findRequiredViewAsType(source, R.id.text_mutual, "field 'textMutual'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated unbind fails at once with the exception below.
    SuggestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textName = null;
    target.imageAccept = null;
    target.imageReject = null;
    target.imageMutual = null;
    target.imageCheck = null;
    target.textDesignation = null;
    target.textInviteSent = null;
    target.textMutual = null;
    target.group = null;

    // Removing the listeners stops the views from keeping a reference to the holder through the
    // anonymous listener classes.
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
  }
}
