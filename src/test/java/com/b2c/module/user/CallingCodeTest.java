/*
 * Checks that the calling code shown on the sign-in, register and forgot-password screens comes
 * from the country picker's result, and on first launch from the country of the device location.
 * The first test runs the picker once, keeps its result Intent, and hands that same Intent back to
 * each screen with receiveResult, as onActivityResult would receive it. The second test goes
 * through the intro screen so the code list is stored in preferences first. It then sets the
 * address GeocoderStandIn returns and feeds a location fix before the sign-in screen starts.
 */
package com.b2c.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.module.intro.activity.IntroActivity;
import com.b2c.module.user.activities.ForgotPasswordActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.module.user.activities.RegisterActivity;
import com.b2c.module.user.activities.SelectCountryActivity;
import com.b2c.util.AppPreference;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

public class CallingCodeTest extends AccountTestCase {

    @Test
    public void callingCodePickedFromTheListFillsSignInRegisterAndForgotPassword() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.text_country_code));
        // next checks that the tap opened the picker and keeps its Intent; receiveResult needs
        // that Intent to match the request.
        Intent toPicker = next(login, SelectCountryActivity.class);

        SelectCountryActivity picker = start(SelectCountryActivity.class, toPicker);
        RecyclerView list = picker.findViewById(R.id.recycle);
        // The list fills in later, so the test waits until the adapter holds more than 40
        // countries before searching it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 40);
        // row finds the row holding a TextView whose text equals this label exactly.
        click(row(list, "+44 United Kingdom"));
        ShadowActivity shadowPicker = shadowOf(picker);
        // The picker must have set RESULT_OK together with a result Intent holding the chosen
        // code.
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        Intent picked = shadowPicker.getResultIntent();

        shadowOf(login).receiveResult(toPicker, Activity.RESULT_OK, picked);
        assertEquals("+44", text(login, R.id.text_country_code));

        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register.findViewById(R.id.text_country_code));
        // The same result Intent is reused, since only its content is read, not which screen
        // opened the picker.
        shadowOf(register).receiveResult(next(register, SelectCountryActivity.class), Activity.RESULT_OK, picked);
        assertEquals("+44", text(register, R.id.text_country_code));

        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        click(forgot.findViewById(R.id.layout_country_code));
        shadowOf(forgot).receiveResult(next(forgot, SelectCountryActivity.class), Activity.RESULT_OK, picked);
        assertEquals("+44", text(forgot, R.id.text_country_code));
    }

    @Test
    @Config(shadows = GeocoderStandIn.class)
    public void deviceLocationFillsTheCallingCodeOfItsCountry() {
        IntroActivity intro = start(IntroActivity.class, new Intent());
        // Waiting for pref_country_codes makes sure the code list is stored before sign-in is
        // opened.
        waitFor(() -> AppPreference.getAppPreference(intro).getString("pref_country_codes") != null);
        click(intro.findViewById(R.id.button_skip));
        Intent toLogin = next(intro, LoginActivity.class);

        // the phone is in London: its location service has a fix there
        Address address = new Address(Locale.UK);
        // Only the country code GB is set; GeocoderStandIn returns this address whatever
        // coordinates it is asked about.
        address.setCountryCode("GB");
        GeocoderStandIn.address = address;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5);
        location.setLongitude(-0.12);
        location.setTime(System.currentTimeMillis());
        // simulateLocation hands the location manager this fix before the sign-in screen starts.
        shadowOf((LocationManager) intro.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        LoginActivity login = start(LoginActivity.class, toLogin);
        // The code only appears after the location and geocoding steps finish, so it is polled
        // rather than read once.
        waitFor(() -> "+44".equals(text(login, R.id.text_country_code)));
    }
}
