/*
 * Connects EditProfileActivity's fields to views found under a root view, and routes seven click
 * targets to its handler methods. Views that are only clicked, not stored on the activity, are
 * kept in this class's own fields so their listeners can be removed later. Each lookup throws if
 * its id is missing or the view has the wrong type, and every listener is debounced against quick
 * repeat clicks. unbind sets every activity field to null, removes all listeners, and throws if it
 * is called a second time.
 */
package com.b2c.module.profile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * The seven view fields below exist only so unbind can remove each click listener, including the
   * listeners on views the activity never stores.
   */
  private View imageProfileUrlEditView;

  private View imageProfileView;

  private View editCompanyNameView;

  private View editIndustryView;

  private View editFunctionView;

  private View updateButtonView;

  private View editImageView;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    // recyclerView is looked up by R.id.recyclerView, while recycleCategory further down uses
    // R.id.recycle. These are two separate lists.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.editFullName = Utils.findRequiredViewAsType(source, R.id.edit_full_name, "field 'editFullName'", EditText.class);
    target.editDesignation = Utils.findRequiredViewAsType(source, R.id.edit_designation, "field 'editDesignation'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editProfileUrl = Utils.findRequiredViewAsType(source, R.id.edit_profile_url, "field 'editProfileUrl'", EditText.class);
    // Each combined lookup finds the view once, casts it for the field, and attaches the click
    // handler to that same view.
    View view = Utils.findRequiredView(source, R.id.image_profile_url_edit, "field 'imageProfileUrlEdit' and method 'onEditProfilEUrlTapped'");
    target.imageProfileUrlEdit = Utils.castView(view, R.id.image_profile_url_edit, "field 'imageProfileUrlEdit'", ImageView.class);
    imageProfileUrlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfilEUrlTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_user, "field 'imageProfile' and method 'onUserImageTapped'");
    target.imageProfile = Utils.castView(view, R.id.image_user, "field 'imageProfile'", ImageView.class);
    imageProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserImageTapped();
      }
    });
    target.textProfilePercent = Utils.findRequiredViewAsType(source, R.id.text_profile_percent, "field 'textProfilePercent'", TextView.class);
    target.recycleCategory = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycleCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_company_name, "field 'editCompanyName' and method 'onCompanyTapped'");
    target.editCompanyName = Utils.castView(view, R.id.edit_company_name, "field 'editCompanyName'", EditText.class);
    editCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to EditText for onCompanyTapped, and its arguments name
        // doClick and onCompanyTapped for the error it raises on a failed cast.
        target.onCompanyTapped(Utils.castParam(p0, "doClick", 0, "onCompanyTapped", 0, EditText.class));
      }
    });
    // The industry and function fields also call onCompanyTapped. That handler tells the three
    // fields apart only by the EditText it is passed.
    view = Utils.findRequiredView(source, R.id.edit_industry, "field 'editIndustry' and method 'onCompanyTapped'");
    target.editIndustry = Utils.castView(view, R.id.edit_industry, "field 'editIndustry'", EditText.class);
    editIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyTapped(Utils.castParam(p0, "doClick", 0, "onCompanyTapped", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_function, "field 'editFunction' and method 'onCompanyTapped'");
    target.editFunction = Utils.castView(view, R.id.edit_function, "field 'editFunction'", EditText.class);
    editFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyTapped(Utils.castParam(p0, "doClick", 0, "onCompanyTapped", 0, EditText.class));
      }
    });
    target.editAboutMe = Utils.findRequiredViewAsType(source, R.id.edit_about_me, "field 'editAboutMe'", EditText.class);
    // The update button and the image-edit view are looked up only to attach click handlers, so no
    // activity field is set for either.
    view = Utils.findRequiredView(source, R.id.button_update, "method 'onUpdateTaped'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateTaped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_profile_edit, "method 'onEditImageTapped'");
    editImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageTapped();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before anything else, so any later unbind call throws at the
    // check above.
    this.target = null;

    target.recyclerView = null;
    target.root = null;
    target.editFullName = null;
    target.editDesignation = null;
    target.editMobile = null;
    target.editEmail = null;
    target.editProfileUrl = null;
    target.imageProfileUrlEdit = null;
    target.imageProfile = null;
    target.textProfilePercent = null;
    target.recycleCategory = null;
    target.editCompanyName = null;
    target.editIndustry = null;
    target.editFunction = null;
    target.editAboutMe = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity through this binding.
    imageProfileUrlEditView.setOnClickListener(null);
    imageProfileUrlEditView = null;
    imageProfileView.setOnClickListener(null);
    imageProfileView = null;
    editCompanyNameView.setOnClickListener(null);
    editCompanyNameView = null;
    editIndustryView.setOnClickListener(null);
    editIndustryView = null;
    editFunctionView.setOnClickListener(null);
    editFunctionView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    editImageView.setOnClickListener(null);
    editImageView = null;
  }
}
