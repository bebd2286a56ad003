/*
 * Connects AddContactActivity's fields and click handlers to its layout. The constructor looks up
 * each required view under the given root, assigns it to the activity's field and attaches
 * debounced click listeners that call the activity's handler methods; unbind reverses all of this.
 * The one-argument form uses the window's decor view as root, so setContentView must already have
 * run, which is why ButterKnife.bind follows it in onCreate.
 */
package com.b2c.module.addEvents.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private AddContactActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener later.
   */
  private View viewCheckViewSelectAll;

  private View viewImageAddContact;

  private View viewButtonConfirm;

  private View viewButtonCancel;

  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.recycleContacts = Utils.findRequiredViewAsType(source, R.id.recycleContacts, "field 'recycleContacts'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.textSelectAllLabel = Utils.findRequiredViewAsType(source, R.id.text_selectAll_label, "field 'textSelectAllLabel'", TextView.class);
    // The checkbox is both a field and a click target, so it is looked up once, cast, and given a
    // listener. A CompoundButton toggles before its click listener runs, so onCheckChanged sees
    // the new state.
    view = Utils.findRequiredView(source, R.id.checkView_select_all, "field 'checkViewSelectAll' and method 'onCheckChanged'");
    target.checkViewSelectAll = Utils.castView(view, R.id.checkView_select_all, "field 'checkViewSelectAll'", CheckBox.class);
    viewCheckViewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChanged();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.image_add_contact, "method 'onAddContactTapped'");
    viewImageAddContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmTapped'");
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelTapped'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelTapped();
      }
    });
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.toolbar = null;
    target.recycleContacts = null;
    target.searchView = null;
    target.textSelectAllLabel = null;
    target.checkViewSelectAll = null;
    target.root = null;

    // Listeners are removed so the views no longer reference the activity through the handlers.
    viewCheckViewSelectAll.setOnClickListener(null);
    viewCheckViewSelectAll = null;
    viewImageAddContact.setOnClickListener(null);
    viewImageAddContact = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
