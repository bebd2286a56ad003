/*
 * Binds PremiumInfoActivity's layout views into its fields and connects the two plan panels'
 * clicks to onBasicTapped and onProfessionalTapped. The constructor looks up each view by id and
 * fails with the quoted field description if one is missing or has the wrong type. unbind clears
 * every field, detaches both click listeners and can run only once.
 */
package com.b2c.module.premium;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class PremiumInfoActivity_ViewBinding implements Unbinder {
  private PremiumInfoActivity target;

  /**
   * Panel views are kept here so unbind can remove the listeners set on them.
   */
  private View basicView;

  private View professionalView;

  public PremiumInfoActivity_ViewBinding(PremiumInfoActivity target) {
    // Uses the window's decor view, so the layout must already be set; PremiumInfoActivity calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PremiumInfoActivity_ViewBinding(final PremiumInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable panel is looked up untyped first, because one view serves both the field cast
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.constraint_basic, "field 'constraintBasic' and method 'onBasicTapped'");
    target.constraintBasic = Utils.castView(view, R.id.constraint_basic, "field 'constraintBasic'", ConstraintLayout.class);
    basicView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives while an earlier one is still
    // being dispatched, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasicTapped();
      }
    });
    // Same pattern as the basic panel: one lookup feeds the typed field, the stored reference and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.constraint_professional, "field 'constraintProfessional' and method 'onProfessionalTapped'");
    target.constraintProfessional = Utils.castView(view, R.id.constraint_professional, "field 'constraintProfessional'", ConstraintLayout.class);
    professionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfessionalTapped();
      }
    });
    // The remaining views are display-only, so each is fetched and cast in one step with no
    // listener.
    target.recycleOptions = Utils.findRequiredViewAsType(source, R.id.recycle_options, "field 'recycleOptions'", RecyclerView.class);
    target.textBasicPlan = Utils.findRequiredViewAsType(source, R.id.text_basic_plan, "field 'textBasicPlan'", TextView.class);
    target.textBasicHeader = Utils.findRequiredViewAsType(source, R.id.text_basic_header, "field 'textBasicHeader'", TextView.class);
    target.textProfessionalHeader = Utils.findRequiredViewAsType(source, R.id.text_professional_header, "field 'textProfessionalHeader'", TextView.class);
    target.textBasicPlanDuration = Utils.findRequiredViewAsType(source, R.id.text_basic_plan_duration, "field 'textBasicPlanDuration'", TextView.class);
    target.textLabelBasicPlan = Utils.findRequiredViewAsType(source, R.id.text_label_basic_plan, "field 'textLabelBasicPlan'", TextView.class);
    target.imagePlan = Utils.findRequiredViewAsType(source, R.id.image_plan, "field 'imagePlan'", ImageView.class);
    // Cast to TextView as the field is declared; a view of another class at this id fails here.
    target.imageBasic = Utils.findRequiredViewAsType(source, R.id.image_basic, "field 'imageBasic'", TextView.class);
    target.imageProfessional = Utils.findRequiredViewAsType(source, R.id.image_professional, "field 'imageProfessional'", TextView.class);
    target.buttonGetstarted = Utils.findRequiredViewAsType(source, R.id.button_getstarted, "field 'buttonGetstarted'", Button.class);
  }

  @Override
  public void unbind() {
    PremiumInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintBasic = null;
    target.constraintProfessional = null;
    target.recycleOptions = null;
    target.textBasicPlan = null;
    target.textBasicHeader = null;
    target.textProfessionalHeader = null;
    target.textBasicPlanDuration = null;
    target.textLabelBasicPlan = null;
    target.imagePlan = null;
    target.imageBasic = null;
    target.imageProfessional = null;
    target.buttonGetstarted = null;

    // Listeners are removed so the panels no longer call into the activity after unbinding.
    basicView.setOnClickListener(null);
    basicView = null;
    professionalView.setOnClickListener(null);
    professionalView = null;
  }
}
