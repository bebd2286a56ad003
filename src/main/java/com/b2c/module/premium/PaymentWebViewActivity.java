package com.b2c.module.premium;

import com.b2c.R;

/**
 * The plans and payment page of the site (PAYMENT_WEB_VIEW_URL), signed in. Payment happens on the
 * page; the app's plan checks read the plan from the API again afterwards.
 */
public class PaymentWebViewActivity extends SignedInWebViewActivity {

    @Override
    int getLayoutId() {
        return R.layout.activity_payment_web_view;
    }

    @Override
    String getToolbarTitle() {
        return getString(R.string.title_payment);
    }

    @Override
    String getPageUrl() {
        return PAYMENT_WEB_VIEW_URL;
    }
}
