package com.b2c.module.premium;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.calendar.CalendarGenerateAuth;
import com.b2c.model.calendar.CalendarOneTimeTokenData;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.ProgressHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A web page of the site opened signed in, the way SychCalendarWebViewActivity does it: a one-time
 * auth token from POST User/GenerateOneTimeAuthToken, then the site's OneTimeSignIn URL, which
 * redirects to the page. The pages (plans, payment, orders) are the site's; nothing here marks a
 * plan as paid.
 */
abstract class SignedInWebViewActivity extends AppCompatActivity implements AppConfigurations {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    abstract int getLayoutId();

    abstract String getToolbarTitle();

    /**
     * The page to show once signed in.
     */
    abstract String getPageUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setUpToolbar();
        setUpWebView();
        generateOneTimeAuthToken();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText(getToolbarTitle());
        setSupportActionBar(toolbar);
        setTitle(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links of the site stay in this view.
        webView.setWebViewClient(new WebViewClient());
    }

    private void generateOneTimeAuthToken() {
        ProgressHelper.start(this);
        CalendarGenerateAuth calendarGenerateAuth = new CalendarGenerateAuth();
        calendarGenerateAuth.setDeviceType(1);
        calendarGenerateAuth.setVersion(AppUtils.getVersionName());
        calendarGenerateAuth.setModel(Build.MODEL);
        calendarGenerateAuth.setManufacturer(Build.MANUFACTURER);

        DataManager.getInstance().generateOneTimeAuthToken(CalendarOneTimeTokenData.class, calendarGenerateAuth, new DataManager.DataManagerListener<CalendarOneTimeTokenData>() {
            @Override
            public void onSuccess(CalendarOneTimeTokenData response) {
                ProgressHelper.stop();
                if (response != null && response.getOneTypeAuthToken() != null)
                    loadSignedIn(response.getOneTypeAuthToken());
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(SignedInWebViewActivity.this, toolbar, response).handleErrorResponse();
            }
        });
    }

    private void loadSignedIn(String oneTimeAuthToken) {
        AppPreference appPreference = AppPreference.getAppPreference(this);
        Uri page = Uri.parse(getPageUrl());
        String url = page.getScheme() + "://" + page.getAuthority() + "/Account/OneTimeSignIn"
                + "?encryptedAuthToken=" + AppUtils.getEncoded(oneTimeAuthToken)
                + "&fcmToken=" + AppUtils.getEncoded(nonNull(appPreference.getString("pref_device_token")))
                + "&redirectUrl=" + AppUtils.getEncoded(getPageUrl());

        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", nonNull(appPreference.getString("pref_auth_token")));
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * The device token is stored only once Firebase has given one.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
