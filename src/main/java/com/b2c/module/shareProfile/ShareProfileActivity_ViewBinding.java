/*
 * Connects ShareProfileActivity's annotated fields and click methods to views in a layout, then
 * removes those links again. The constructor finds each view by id, casts it to the field's type
 * and stores it on the activity. Views with click handlers are also kept in this class's fields so
 * unbind can detach their listeners. unbind may run once: it clears the target, each bound field
 * and each listener.
 */
package com.b2c.module.shareProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ShareProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there uses this to reject a second call.
   */
  private ShareProfileActivity target;

  /**
   * Holds the country-code view so unbind can remove its listener; the five fields below do the
   * same for the other clickable views.
   */
  private View view7f0a036a;

  private View view7f0a0090;

  private View view7f0a0087;

  private View view7f0a03a5;

  private View view7f0a01b5;

  private View view7f0a034f;

  public ShareProfileActivity_ViewBinding(ShareProfileActivity target) {
    // The window's decor view becomes the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareProfileActivity_ViewBinding(final ShareProfileActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field when the id is absent or the view has another
    // type; the description string is used only in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    // Clickable views are found first and then cast, so the same view object serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.text_country_code, "field 'textCountryCode' and method 'countryCodeTapped'");
    target.textCountryCode = Utils.castView(view, R.id.text_country_code, "field 'textCountryCode'", TextView.class);
    view7f0a036a = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, then calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCodeTapped();
      }
    });
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.editLocation = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'editLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_whatsapp, "field 'buttonWhatsapp' and method 'onWhatsAppTapped'");
    target.buttonWhatsapp = Utils.castView(view, R.id.button_whatsapp, "field 'buttonWhatsapp'", Button.class);
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsAppTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "field 'buttonShare' and method 'onShareTapped'");
    target.buttonShare = Utils.castView(view, R.id.button_share, "field 'buttonShare'", Button.class);
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_location_add, "field 'textLocationAdd' and method 'onSeacrchTapped'");
    target.textLocationAdd = Utils.castView(view, R.id.text_location_add, "field 'textLocationAdd'", TextView.class);
    view7f0a03a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeacrchTapped();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.imageAttachment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttachment'", ImageView.class);
    // The add-contact and attachment views bind only a method, with no activity field, so the
    // stored view is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.image_add_contact, "method 'onSaveTapped'");
    view7f0a01b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_attachment_add, "method 'onAddAttachmentTapped'");
    view7f0a034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAttachmentTapped();
      }
    });
  }

  @Override
  public void unbind() {
    ShareProfileActivity target = this.target;
    // A second call throws here instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop holding the views after unbind.
    target.toolbar = null;
    target.textToolbarTitle = null;
    target.textCountryCode = null;
    target.editMobile = null;
    target.editMessage = null;
    target.editLocation = null;
    target.buttonWhatsapp = null;
    target.buttonShare = null;
    target.textLocationAdd = null;
    target.root = null;
    target.group = null;
    target.imageAttachment = null;

    // Each listener is detached before its stored view reference is released.
    view7f0a036a.setOnClickListener(null);
    view7f0a036a = null;
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a03a5.setOnClickListener(null);
    view7f0a03a5 = null;
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a034f.setOnClickListener(null);
    view7f0a034f = null;
  }
}
