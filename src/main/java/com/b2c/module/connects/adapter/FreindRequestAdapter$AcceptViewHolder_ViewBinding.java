/*
 * Connects the views of one accept-type row to the fields of a
 * FreindRequestAdapter.AcceptViewHolder and sends three clicks (mutual, root, more) to that
 * holder's handlers. The constructor looks up each view by id in the row, checks it against the
 * field's type and stores it in the holder. The three clickable views are also kept in this
 * object, so unbind can still remove their listeners after it has cleared the holder's fields. A
 * binding can be unbound once; a second call throws.
 */
package com.b2c.module.connects.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreindRequestAdapter$AcceptViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FreindRequestAdapter.AcceptViewHolder target;

  /**
   * The clickable views are held here apart from the holder's fields, because unbind nulls those
   * fields before it removes the listeners from these views.
   */
  private View viewConstarintMutual;

  private View viewRoot;

  private View viewImageMore;

  public FreindRequestAdapter$AcceptViewHolder_ViewBinding(
      final FreindRequestAdapter.AcceptViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the row layout lacks the id or the view has another type. The quoted
    // description names the field in that error.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    target.imageMutual = Utils.findRequiredViewAsType(source, R.id.image_mutual, "field 'imageMutual'", TextView.class);
    target.textMutual = Utils.findRequiredViewAsType(source, R.id.text_mutual, "field 'textMutual'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // The plain view is fetched once and then cast for the field, so the same instance gets both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.constarint_mutual, "field 'constarintMutual' and method 'onMutualTapped'");
    target.constarintMutual = Utils.castView(view, R.id.constarint_mutual, "field 'constarintMutual'", ConstraintLayout.class);
    viewConstarintMutual = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap on the mutual area calls onMutualTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMutualTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onRootTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootTapped();
      }
    });
    target.chipTags = Utils.findRequiredViewAsType(source, R.id.chip_group_tags, "field 'chipTags'", ChipGroup.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    // The more icon is the only view here that opens the options dialog, through onMoreTapped.
    view = Utils.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onMoreTapped'");
    target.imageMore = Utils.castView(view, R.id.image_more, "field 'imageMore'", ImageView.class);
    viewImageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTapped();
      }
    });
  }

  @Override
  public void unbind() {
    FreindRequestAdapter.AcceptViewHolder target = this.target;
    // A second unbind call stops here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textName = null;
    target.textDesignation = null;
    target.imageMutual = null;
    target.textMutual = null;
    target.group = null;
    target.constarintMutual = null;
    target.root = null;
    target.chipTags = null;
    target.imageShare = null;
    target.imageMore = null;

    // Each anonymous listener captures target. Removing the listeners means these views no longer
    // keep the holder reachable after unbind.
    viewConstarintMutual.setOnClickListener(null);
    viewConstarintMutual = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewImageMore.setOnClickListener(null);
    viewImageMore = null;
  }
}
