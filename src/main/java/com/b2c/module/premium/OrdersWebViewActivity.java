package com.b2c.module.premium;

import com.b2c.R;

/**
 * The user's orders page of the site (ORDERS_WEB_VIEW_URL), signed in. Opened from More → My Orders.
 */
public class OrdersWebViewActivity extends SignedInWebViewActivity {

    @Override
    int getLayoutId() {
        return R.layout.activity_orders_web_view;
    }

    @Override
    String getToolbarTitle() {
        return getString(R.string.title_my_orders);
    }

    @Override
    String getPageUrl() {
        return ORDERS_WEB_VIEW_URL;
    }
}
