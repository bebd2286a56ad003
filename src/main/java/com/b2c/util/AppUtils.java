/*
 * Static helpers shared across screens: clipboard copy, icon-font glyphs placed on text views and
 * buttons, keyboard hiding, version and device lookups, dp-to-pixel conversion, styled or
 * clickable text, URL encoding and a calendar sign-in flow. The sign-in flow runs in order:
 * generateOneTimeAuthToken requests a token, its success callback passes the token to
 * encodeOneTimeAuthToken, and that method builds a URL for openCustomWebView, which sends the
 * stored auth token along as a header. Each drawable helper builds a FontDrawable glyph, colours
 * it from a colour resource, sizes it and sets it as a compound drawable. Session data is read
 * only from AppPreference.
 */
package com.b2c.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.calendar.CalendarGenerateAuth;
import com.b2c.model.calendar.CalendarOneTimeTokenData;
import com.b2c.model.connect.UserTrackerData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.google.android.material.button.MaterialButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface AppUtils extends AppConstants {

    /**
     * Puts the text on the system clipboard as plain text labelled EventUrl, replacing any clip
     * already there.
     */
    static void copyText(Context context, String eventUrl) {
        ClipboardManager clipboard = (ClipboardManager) context.
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("EventUrl", eventUrl);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Sets an 18-size glyph in the left slot and clears the top, right and bottom drawables.
     * EditText is a TextView, so the second check would cover both kinds. Any other View is left
     * unchanged.
     */
    static void showDrawableStart(final Context context, final View editText, int iconCode, int iconColor) {
        FontDrawable fontDrawable;
        fontDrawable = new FontDrawable(context, iconCode, true, false);
        fontDrawable.setTextColor(ContextCompat.getColor(context,iconColor));
        fontDrawable.setTextSize(18);
        if (editText instanceof EditText)
            ((EditText)editText).setCompoundDrawablesWithIntrinsicBounds(fontDrawable, null, null, null);
        else if (editText instanceof TextView)
            ((TextView)editText).setCompoundDrawablesWithIntrinsicBounds(fontDrawable, null, null, null);

    }

    /**
     * Same as showDrawableStart, but with a 22-size glyph in the right slot. The left, top and
     * bottom drawables are cleared.
     */
    static void showDrawableEnd(final Context context, final View editText, int iconCode, int iconColor) {
        FontDrawable fontDrawable;
        fontDrawable = new FontDrawable(context, iconCode, true, false);
        fontDrawable.setTextColor(ContextCompat.getColor(context,iconColor));
        fontDrawable.setTextSize(22);
        if (editText instanceof EditText)
            ((EditText)editText).setCompoundDrawablesWithIntrinsicBounds(null, null, fontDrawable, null);
        else if (editText instanceof TextView)
            ((TextView)editText).setCompoundDrawablesWithIntrinsicBounds(null, null, fontDrawable, null);
    }

    /**
     * Right-slot variant in which the caller picks the glyph size instead of the fixed 22.
     */
    static void showDrawableEnd(final Context context, final View editText, int iconCode, int iconColor,int size) {
        FontDrawable fontDrawable;
        fontDrawable = new FontDrawable(context, iconCode, true, false);
        fontDrawable.setTextColor(ContextCompat.getColor(context,iconColor));
        fontDrawable.setTextSize(size);
        if (editText instanceof EditText)
            ((EditText)editText).setCompoundDrawablesWithIntrinsicBounds(null, null, fontDrawable, null);
        else if (editText instanceof TextView)
            ((TextView)editText).setCompoundDrawablesWithIntrinsicBounds(null, null, fontDrawable, null);
    }


    /**
     * Builds two separate 18-size glyphs so each side gets its own colour, then sets them left and
     * right in one call, which clears top and bottom.
     */
    static void showDrawableStartAndEnd(final Context context, final View editText, int iconCodeStart, int iconCodeEnd, int iconColorStart, int iconColorEnd) {
        FontDrawable fontDrawableStart;
        fontDrawableStart = new FontDrawable(context, iconCodeStart, true, false);
        fontDrawableStart.setTextColor(ContextCompat.getColor(context,iconColorStart));
        fontDrawableStart.setTextSize(18);

        FontDrawable fontDrawableEnd;
        fontDrawableEnd = new FontDrawable(context, iconCodeEnd, true, false);
        fontDrawableEnd.setTextColor(ContextCompat.getColor(context,iconColorEnd));
        fontDrawableEnd.setTextSize(18);
        if (editText instanceof EditText)
            ((EditText)editText).setCompoundDrawablesWithIntrinsicBounds(fontDrawableStart, null, fontDrawableEnd, null);
        else if (editText instanceof TextView)
            ((TextView)editText).setCompoundDrawablesWithIntrinsicBounds(fontDrawableStart, null, fontDrawableEnd, null);
    }

    /**
     * Unlike the text-view helpers, the caller chooses solid or brand style here, and no text size
     * is set on the glyph.
     */
    static void addIconToButton(final Context context, int iconCode, int iconColor, final MaterialButton button, boolean isSolid, boolean isBrand) {
        final FontDrawable drawable = new FontDrawable(context, iconCode, isSolid, isBrand);
        drawable.setTextColor(ContextCompat.getColor(context, iconColor));
        button.setIcon(drawable);
    }

    /**
     * A missing or empty stored auth token counts as logged out.
     */
    static boolean isLogout(Activity context) {
        return TextUtils.isEmpty(AppPreference.getAppPreference(MyApplication.getInstance()).getString("pref_auth_token"));
    }

    static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns versionName from the app's own PackageInfo, or an empty string if the lookup throws
     * NameNotFoundException.
     */
    static String getVersionName() {
        String version = "";
        try {
            Context context = MyApplication.getInstance();
            PackageInfo packageInfo= context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            version = packageInfo.versionName;
            int vCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    static float convertDpToPixel(float dp){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline and rounds to a whole pixel. For example,
        // 10 dp on a 480 dpi screen gives 10 × 3 = 30 px. It uses system resources, so no Context
        // is needed.
        float px = dp * ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Keeps only the text before the first period, cuts it at the first "now", and rebuilds it as
     * that prefix, a blue "now" and a period. For example, "Meeting ends now. Retry" becomes
     * "Meeting ends " + blue "now" + ".". A null message throws inside the try, and an empty
     * builder is returned.
     */
    static SpannableStringBuilder getMoMErrorMessage(String message){
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        try {
            String[] spilt = message.split("\\.");
            String m= spilt[0];

            final String[] split = m.split("now");
            final String s = split[0];
            builder.append(s);
            builder.append("now");
            // The span covers the last three characters, which are exactly the "now" just
            // appended, before the period is added.
            builder.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.colorBlue)), builder.length() - 3, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(".");
        } catch (Exception e){

        }
        return builder;
    }

    static void createTextAsLinkify(TextView textView, String text, Pattern pattern, String url){
        textView.setText(text);
        // The transform returns an empty string, so each match of the pattern links to url alone,
        // with none of the matched text appended.
        Linkify.addLinks(textView, pattern, url, null, new Linkify.TransformFilter() {
            @Override
            public String transformUrl(final Matcher match, String url) {
                return "";
            }
        });
    }

    /**
     * Returns the platform's ANDROID_ID value, read through the application's ContentResolver.
     */
    static String getAndroiddeviceId(){
        return Settings.Secure.getString(MyApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    static void showImageOnTextView(final Context context, final TextView textView, int iconCode, int iconColor) {
        FontDrawable drawableEnd;
        drawableEnd = new FontDrawable(context, iconCode, true, false);
        drawableEnd.setTextColor(ContextCompat.getColor(context, iconColor));
        drawableEnd.setTextSize(18);
    }

    /**
     * Makes the entity name inside the feed text tappable. Tapping opens EventDetailActivity, with
     * the entity path passed as deeplink_data.
     */
    static SpannableString getTrackerUserFeed(Context activity,UserTrackerData data) {
        SpannableString spannableString =  new SpannableString(data.getConnectTrackerFeed());

        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, EventDetailActivity.class);
                intent.putExtra("deeplink_data", data.getEntityPath());
                activity.startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The super call applies the default link colour and underline, and this line then
                // removes only the underline.
                ds.setUnderlineText(false);
            }
        };
        // indexOf finds only the first occurrence, and the span runs for the name's length. For
        // example, "Demo" in "Joined Demo" spans 7 to 11. The feed text must contain the entity
        // name for a valid start index.
        int start = data.getConnectTrackerFeed().indexOf(data.getEntityName());
        spannableString.setSpan(clickableSpan, start, start+data.getEntityName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ( type, onClicklistener, start index , end index, SPAN_ )
        return spannableString;
    }

    /**
     * Percent-encodes the text as UTF-8 for use in a query string, turning spaces into '+'. An
     * empty string comes back only if encoding throws UnsupportedEncodingException.
     */
    static String getEncoded(String encodeString) {
        String getEncoded = "";
        try {
            getEncoded = URLEncoder.encode(encodeString, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getEncoded;
    }

    static void generateOneTimeAuthToken(Activity activity, Toolbar toolbar) {
            // Shows the progress indicator, then describes this device in the request: fixed
            // deviceType and otpFor codes, the app version, the model and the manufacturer. Both
            // callbacks stop the progress indicator first, so it closes on either outcome.
            ProgressHelper.start(activity);
            CalendarGenerateAuth calendarGenerateAuth = new CalendarGenerateAuth();
            calendarGenerateAuth.setDeviceType(1);
            calendarGenerateAuth.setVersion(AppUtils.getVersionName());
            calendarGenerateAuth.setModel(Build.MODEL);
            calendarGenerateAuth.setManufacturer(Build.MANUFACTURER);
            calendarGenerateAuth.setOtpFor(5);
            DataManager.getInstance().generateOneTimeAuthToken(CalendarOneTimeTokenData.class, calendarGenerateAuth, new DataManager.DataManagerListener<CalendarOneTimeTokenData>() {
                @Override
                public void onSuccess(CalendarOneTimeTokenData response) {
                    ProgressHelper.stop();
                    // Only a non-null response carrying a non-null token moves on to the browser
                    // step. Otherwise the flow ends once the progress indicator stops.
                    if (response != null) {
                        if (response.getOneTypeAuthToken() != null){
                            encodeOneTimeAuthToken(activity,response.getOneTypeAuthToken());
                        }
                    }
                }

                @Override
                public void onError(Object object) {
                    ProgressHelper.stop();
                    ErrorManager errorManager = new ErrorManager(activity, toolbar, object);
                    errorManager.handleErrorResponse();
                }
            });
        }

    static void encodeOneTimeAuthToken(Activity activity, String oneTypeAuthToken) {
        String calendarSyncUrl = "https://app.example/Account/OneTimeSignIn";
        String gotAuthToken = "?encryptedAuthToken=";
        String gotFcmToken = "&fcmToken=";
        String redirectUrl = "&redirectUrl=";
        // Appends three query parameters to the fixed sign-in address: the encoded one-time token,
        // the encoded device token stored under pref_device_token, and the redirect address.
        String complteUrl = calendarSyncUrl+gotAuthToken+ AppUtils.getEncoded(oneTypeAuthToken)+gotFcmToken+ AppUtils.getEncoded(AppPreference.getAppPreference(activity).getString("pref_device_token"))+redirectUrl+"https://app.example/ExternalCalendarIntegration";
        openCustomWebView(activity,complteUrl);
    }

    static void openCustomWebView(Activity activity, String CALENDAR_SYNC_URL) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        Bundle headers = new Bundle();
        // The auth token travels as an intent extra under com.android.browser.headers, not inside
        // the URL itself.
        headers.putString("Authorization", AppPreference.getAppPreference(activity).getString("pref_auth_token"));
        customTabsIntent.intent.putExtra("com.android.browser.headers", headers);
        customTabsIntent.launchUrl(activity, Uri.parse(CALENDAR_SYNC_URL));
    }
}
