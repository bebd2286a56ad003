/*
 * Opens the external calendar sync page for the signed-in user. onCreate sets up the toolbar and
 * immediately asks DataManager for a one-time auth token, sending a description of the device. On
 * success the token and the stored device token go into a sign-in URL, which opens in a Custom Tab
 * whose intent carries the stored auth token as an Authorization header bundle. Errors are
 * reported through ErrorManager against the toolbar. The only way out from this screen's own menu
 * is the close item, which finishes it.
 */
package com.b2c.module.events.activities;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.calendar.CalendarGenerateAuth;
import com.b2c.model.calendar.CalendarOneTimeTokenData;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.ProgressHelper;

import java.util.HashMap;
import java.util.Map;

public class SychCalendarWebViewActivity extends AppCompatActivity implements AppConstants, AppConfigurations {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    /**
     * The token request starts as soon as the views are bound, so the Custom Tab can open without
     * any user action. This activity stays underneath it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_webview );
        ButterKnife.bind( this );
        setUpToolbar();
        String calendarSyncUrl = "https://dev-tunnel.example/B2CWeb/Account/OneTimeSignIn?authToken="+AppPreference.getAppPreference( this ).getString( "pref_auth_token" )+"&redirectUrl=https://dev-tunnel.example/B2CWeb/ExternalCalendarIntegration?t=1";
        generateOneTimeAuthToken();
    }

    /**
     * Unlike the other pick screens, no navigation icon is set. Leaving goes through the close
     * menu item or the system back.
     */
    private void setUpToolbar() {
        textToolbarTitle.setText( "CALENDAR SYNC" );
        setSupportActionBar( toolbar );
        setTitle( null );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.menu_close, menu );
        return true;
    }

    /**
     * The close item finishes this activity; other items use the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close){
            finish();
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    /**
     * Describes the device to the server with type 1, the app version name, and the Build model
     * and manufacturer. The progress indicator is stopped in both callbacks.
     */
    private void generateOneTimeAuthToken(){
        ProgressHelper.start( this );
        CalendarGenerateAuth calendarGenerateAuth = new CalendarGenerateAuth();
        calendarGenerateAuth.setDeviceType( 1 );
        calendarGenerateAuth.setVersion( AppUtils.getVersionName() );
        calendarGenerateAuth.setModel( Build.MODEL );
        calendarGenerateAuth.setManufacturer( Build.MANUFACTURER );

        DataManager.getInstance().generateOneTimeAuthToken( CalendarOneTimeTokenData.class, calendarGenerateAuth, new DataManager.DataManagerListener<CalendarOneTimeTokenData>() {
            @Override
            public void onSuccess(CalendarOneTimeTokenData response) {
                ProgressHelper.stop();
                // When the response or its token is null, nothing opens and the screen is left
                // showing only the toolbar.
                if (response != null && response.getOneTypeAuthToken() != null)
                    encodeOneTimeAuthToken(response.getOneTypeAuthToken());
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                // The toolbar is the anchor view for the error, since this layout binds no root
                // container.
                new ErrorManager( SychCalendarWebViewActivity.this, toolbar, response ).handleErrorResponse();
            }
        } );
    }

    /**
     * The one-time token and the stored device token are each passed through AppUtils.getEncoded
     * before being appended as query values. The redirect target is appended as it stands.
     */
    private void encodeOneTimeAuthToken(String oneTimeAuthToken){
        String calendarSyncUrl = "https://calendar-app.example/Account/OneTimeSignIn?encryptedAuthToken="+ AppUtils.getEncoded( oneTimeAuthToken )+"&fcmToken="+AppUtils.getEncoded( AppPreference.getAppPreference( this ).getString( "pref_device_token" ) )+"&redirectUrl=https://calendar-app.example/ExternalCalendarIntegration";
        openCustomWebView( calendarSyncUrl );
    }

    private void openCustomWebView(String CALENDAR_SYNC_URL)
    {
        // A default Custom Tabs intent, with no toolbar color or other options set.
        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();

        Bundle bundle = new Bundle();
        bundle.putString( "Authorization", AppPreference.getAppPreference( this ).getString( "pref_auth_token" ) );
        // "com.android.browser.headers" is the extra key that browsers supporting it read as
        // additional request headers. Here it carries the stored auth token as Authorization for
        // the first load.
        intent.intent.putExtra( "com.android.browser.headers",bundle );

        // Opens the page on top of this activity, which remains in the back stack until it is
        // closed.
        intent.launchUrl( this, Uri.parse( CALENDAR_SYNC_URL ) );
    }

    private void setUpWebView() {
        webView.getSettings().setUserAgentString( "com.example.calendarapp" );
        CookieManager.getInstance().setAcceptCookie( true );
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled( true );
        settings.setAppCacheEnabled( true );
        settings.setJavaScriptCanOpenWindowsAutomatically( true );
        settings.setSupportMultipleWindows( true );
        settings.setJavaScriptCanOpenWindowsAutomatically( true );
        settings.setSupportMultipleWindows( true );
        webView.setWebViewClient( new MyWebViewClient() );
        webView.setScrollBarStyle( View.SCROLLBARS_OUTSIDE_OVERLAY );
        webView.setWebChromeClient( new MyCustomChromeClient() );

        // Load the initial URL
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Authorization", AppPreference.getAppPreference( this ).getString( "pref_auth_token" ));
        extraHeaders.put("suppress_webview_warning", "true");
        webView.loadUrl( "https://calendar-app.example/ExternalCalendarIntegration",extraHeaders );
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished( view, url );
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling cancels the load on certificate errors
            super.onReceivedSslError( view, handler, error );
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().getHost();

            if (url.equals( "http://calendar-app.example/" )) {
                // Hide and drop the current web view, then let the page load
                if (webView != null) {
                    webView.setVisibility( View.GONE );
                    webView = null;
                }
                return false;
            } else if (url.contains( "m.facebook.com" ) || url.contains( "facebook.co" ) || url.contains( "google.co" ) || url
                    .contains( "www.facebook.com" ) || url
                    .contains( ".google.com" ) || url.contains( ".google.co" ) || url
                    .contains( "accounts.google.com" ) || url
                    .contains( "accounts.google.co.in" ) || url
                    .contains( "www.accounts.google.com" ) || url
                    .contains( "www.twitter.com" ) || url
                    .contains( "secure.payu.in" ) || url
                    .contains( "https://secure.payu.in" ) || url.contains( "oauth.googleusercontent.com" ) || url.contains( "content.googleapis.com" ) || url.contains( "ssl.gstatic.com" )) {

                // Stay within this WebView and load url
                return false;
            }

            return false;
        }
    }
    private class MyCustomChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            webView = new WebView( SychCalendarWebViewActivity.this );

            webView.setVerticalScrollBarEnabled( false );

            webView.setHorizontalScrollBarEnabled( false );

            webView.setWebViewClient( new MyWebViewClient() );
            webView.getSettings().setJavaScriptEnabled( true );
            webView.getSettings().setSavePassword( false );
            webView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT ) );
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView( webView );
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged( view, newProgress );
        }

        @Override
        public void onCloseWindow(WebView window) {

        }
    }

    /**
     * Defers to the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
