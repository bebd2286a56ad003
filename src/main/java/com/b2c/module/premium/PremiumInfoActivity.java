/*
 * Shows a two-plan comparison screen where tapping the basic or professional panel swaps the plan
 * image, the option list, the plan label, the price text and the highlight styling of both panels.
 * The options list is created in setAdapter and then mutated in place by both tap handlers, with
 * the adapter notified after each change. setPlanPrice turns a price string into spanned text
 * whose currency sign and digits are drawn at different sizes.
 */
package com.b2c.module.premium;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.module.premium.adapter.PremiumInfoAdapter;
import com.b2c.view.TopRelativeSizeSpan;

import java.util.ArrayList;

public class PremiumInfoActivity extends AppCompatActivity implements AppConstants {
  /**
   * Shared list: both tap handlers clear and refill it in place, so it stays the instance handed
   * to the adapter.
   */
  private ArrayList<String> options;
  private PremiumInfoAdapter premiumInfoAdapter;

  @BindView(R.id.constraint_basic)
  ConstraintLayout constraintBasic;

  @BindView(R.id.constraint_professional)
  ConstraintLayout constraintProfessional;

  @BindView(R.id.recycle_options)
  RecyclerView recycleOptions;

  @BindView(R.id.text_basic_plan)
  TextView textBasicPlan;

  @BindView(R.id.text_basic_header)
  TextView textBasicHeader;

  @BindView(R.id.text_professional_header)
  TextView textProfessionalHeader;

  @BindView(R.id.text_basic_plan_duration)
  TextView textBasicPlanDuration;

  @BindView(R.id.text_label_basic_plan)
  TextView textLabelBasicPlan;

  @BindView(R.id.image_plan)
  ImageView imagePlan;

  @BindView(R.id.image_basic)
  TextView imageBasic;

  @BindView(R.id.image_professional)
  TextView imageProfessional;

  @BindView(R.id.button_getstarted)
  Button buttonGetstarted;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_premium_info);
    ButterKnife.bind(this);
    setAdapter();
    // Starts with the basic plan's price; the plan label keeps its layout text until a panel is
    // tapped.
    setPlanPrice("$0");

  }

  private void setAdapter() {
    options = AppConstants.getBasicPlanOptions();
    premiumInfoAdapter = new PremiumInfoAdapter(this, options);
    recycleOptions.setLayoutManager(new LinearLayoutManager(this));
    recycleOptions.setAdapter(premiumInfoAdapter);
  }

  @OnClick(R.id.constraint_basic)
  void onBasicTapped() {
    imagePlan.setImageResource(R.drawable.ic_basic_plan_image);
    // The list is cleared and refilled rather than reassigned, then the adapter is told the whole
    // data set changed.
    options.clear();
    options.addAll(AppConstants.getBasicPlanOptions());
    premiumInfoAdapter.notifyDataSetChanged();
    textLabelBasicPlan.setText("Basic Plan");
    setPlanPrice("$0");
    // A filled background and white text mark the selected panel, while the other panel gets the
    // outline background and pink-red text; onProfessionalTapped applies the mirror image of this.
    constraintBasic.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_pinkred_filled_left));
    textBasicHeader.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
    constraintProfessional.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_pinkred_outline_right));
    textProfessionalHeader.setTextColor(ContextCompat.getColor(this, R.color.colorPinkRed));
    imageBasic.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
    imageProfessional.setTextColor(ContextCompat.getColor(this, R.color.colorPinkRed));
  }

  @OnClick(R.id.constraint_professional)
  void onProfessionalTapped() {
    imagePlan.setImageResource(R.drawable.ic_professional_plan);
    options.clear();
    options.addAll(AppConstants.getProfessionalPlanOptions());
    premiumInfoAdapter.notifyDataSetChanged();
    setPlanPrice("$2.99");
    textLabelBasicPlan.setText("Professional Plan");
    constraintBasic.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_pinkred_outline_left));
    textBasicHeader.setTextColor(ContextCompat.getColor(this, R.color.colorPinkRed));
    constraintProfessional.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_pinkred_filled_right));
    textProfessionalHeader.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
    imageProfessional.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
    imageBasic.setTextColor(ContextCompat.getColor(this, R.color.colorPinkRed));

  }

  /**
   * Builds spans over price: for "$2.99", indexOf(".") is 2, so "$" at 0–1 gets
   * TopRelativeSizeSpan, "2." at 1–3 is drawn 2.1 times larger and "99" at 3–5 stays at normal
   * size. For "$0" the else branch spans "$" at 0–1 and "0" at 1–2 at 2.1 times.
   */
  private void setPlanPrice(String price) {
    SpannableString ss1 = new SpannableString(price);
    // A price without "$" returns before setText, leaving the previous text on screen.
    if (!price.contains("$")) return;
    // A price with a dot that does not start with "$" falls to the else branch, where its first
    // character gets the top span.
    if (price.contains(".") && price.charAt(0) == '$') {

      ss1.setSpan(new TopRelativeSizeSpan(1.0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss1.setSpan(new RelativeSizeSpan(2.1f), 1, price.indexOf(".") + 1, 0);
      ss1.setSpan(new RelativeSizeSpan(1f), price.indexOf(".") + 1, price.length(), 0);
    }
    else {

      ss1.setSpan(new TopRelativeSizeSpan(1.0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss1.setSpan(new RelativeSizeSpan(2.1f), 1, price.length(), 0);
    }
    textBasicPlan.setText(ss1, TextView.BufferType.SPANNABLE);
  }
}
