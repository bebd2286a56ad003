/*
 * Connects UserProfileFragment's view fields to the views of an inflated layout, and clears them
 * again. The constructor looks up each view by id in the given root and casts it to the field's
 * type. A missing or wrongly typed view makes the lookup fail at once, with the field name in its
 * message. unbind sets every field and the stored target to null, so it can succeed only once.
 */
package com.b2c.module.friend.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards to mark the binding as cleared.
   */
  private UserProfileFragment target;

  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    target.chipGroupForte = Utils.findRequiredViewAsType(source, R.id.chip_group_forte, "field 'chipGroupForte'", ChipGroup.class);
    target.chipGroupObjective = Utils.findRequiredViewAsType(source, R.id.chip_group_objective, "field 'chipGroupObjective'", ChipGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'textAbout'", TextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views of a layout that is
    // gone.
    target.chipGroupForte = null;
    target.chipGroupObjective = null;
    target.recyclerView = null;
    target.textAbout = null;
    target.textUserName = null;
    target.textDesignation = null;
    target.textMobile = null;
    target.textEmail = null;
    target.imageUser = null;
  }
}
