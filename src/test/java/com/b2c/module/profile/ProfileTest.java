/*
 * Checks what the profile tab shows and where its controls lead. Each test seeds the server
 * through post and upload, opens the tab and waits for loaded text. It then asserts on views,
 * clipboard contents, dialogs, snackbars and the intents started, and starts some targets to
 * confirm they build from those intents. The locale test changes the JVM-wide default locale and
 * time zone and restores both in finally.
 */
package com.b2c.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.b2c.R;
import com.b2c.model.profile.MediaData;
import com.b2c.model.user.UserData;
import com.b2c.module.connects.PeopleTestCase;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.profile.activity.MyQrCodeActivity;
import com.b2c.module.profile.activity.VideoActivity;
import com.b2c.module.profile.fragments.ProfileFragment;
import com.b2c.module.profile.fragments.ProfileOneFragment;
import com.b2c.module.task.TaskDashboard;
import com.b2c.util.ImageZoomActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ProfileTest extends PeopleTestCase {

    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void profileTabShowsMyDetailsAndOpensMyMedia() {
        UserData me = signIn("Sunita");
        // Seeded before the tab opens, since the tab reads the profile when it loads; with no
        // Objectives sent, the objective placeholder stays visible.
        post(token(me), "UserProfile", "{\"TagLine\":\"Product lead\",\"AboutMe\":\"Builds things\","
                + "\"Company\":{\"Name\":\"Globex\"},\"Fortes\":[{\"Name\":\"Design\"}]}");
        upload(token(me), "team.png", "image/png", PNG);
        // One image and one video give the media pager its two pages.
        upload(token(me), "demo.mp4", "video/mp4", new byte[]{0, 0, 0, 24});

        ProfileFragment tab = openTab(R.id.nav_profile);
        View view = tab.getView();
        // The tagline comes from the server after the view exists, so the checks below wait for
        // it.
        waitFor(() -> "Product lead".contentEquals(((TextView) view.findViewById(R.id.text_designation)).getText()));
        assertEquals("Sunita", text(view, R.id.text_name));
        assertEquals("Builds things", text(view, R.id.text_about));
        assertEquals("Working at Globex", text(view, R.id.text_company));
        assertEquals("Design", ((Chip) ((ChipGroup) view.findViewById(R.id.chip_group_forte)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.constraint_objective_placeholder).getVisibility());
        assertEquals(2, ((ViewPager) view.findViewById(R.id.container)).getAdapter().getCount());
        click(view.findViewById(R.id.button_copy_link));
        ClipboardManager clipboard = (ClipboardManager) tab.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy-link must place exactly the URL the tab displays on the clipboard.
        assertEquals(text(view, R.id.text_profile_url), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Pages are found by media type name, not by position.
        click(page(tab, "Image").getView().findViewById(R.id.image_view));
        Intent zoom = nextStarted(tab.requireActivity());
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The image screen receives the media as a serializable extra under "media_data".
        assertEquals("team.png", ((MediaData) zoom.getSerializableExtra("media_data")).getName());
        assertNotNull(start(ImageZoomActivity.class, zoom));

        // the video is the second page: its dot brings it into sight
        click(((TabLayout) view.findViewById(R.id.tabDots)).getTabAt(1).view);
        // Idles the main looper for a second so the pager's scroll to page 1 can proceed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.container).computeScroll(); // the page slides in as the screen draws frames, which Robolectric does not draw
        click(page(tab, "Video").getView().findViewById(R.id.image_play));
        Intent video = nextStarted(tab.requireActivity());
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video screen's key is "data", not the image screen's "media_data".
        assertEquals("demo.mp4", ((MediaData) video.getSerializableExtra("data")).getName());
        assertNotNull(start(VideoActivity.class, video));
    }

    @Test
    public void profileTabLoadsOnAPhoneSetToHindi() {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        try {
            // Only loading is checked here: the tab must still show the tagline under this default
            // locale and time zone.
            Locale.setDefault(new Locale("hi", "IN"));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            UserData me = signIn("Yash");
            post(token(me), "UserProfile", "{\"TagLine\":\"Founder\"}");
            View view = ((ProfileFragment) openTab(R.id.nav_profile)).getView();
            waitFor(() -> "Founder".contentEquals(((TextView) view.findViewById(R.id.text_designation)).getText()));
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void verifyEmailSendsTheMailAndShowsTheMaskedAddress() {
        UserData me = signIn("Tanvi");
        // The address posted here is the one the dialog later shows masked.
        post(token(me), "User/EmailVerificationMail", "{\"Email\":\"tanvi.rao@example.com\"}");

        ProfileFragment tab = openTab(R.id.nav_profile);
        View verify = tab.getView().findViewById(R.id.text_email_not_verified);
        waitFor(() -> verify.getVisibility() == View.VISIBLE);
        click(verify);

        // The dialog can appear before its label view exists, so both are awaited.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_label) != null);
        TextView label = ShadowDialog.getLatestDialog().findViewById(R.id.text_label);
        // Keeps "tan" and replaces the remaining six characters of "tanvi.rao" with six asterisks;
        // the domain stays as it is.
        assertEquals("A verification mail has been sent to tan******@example.com. Open it to verify your email address.",
                label.getText().toString());
    }

    @Test
    public void verifyEmailWithNoAddressShowsTheServersMessage() {
        // No email is seeded, so the tap gets the server's error text instead of a dialog.
        signIn("Uday");

        ProfileFragment tab = openTab(R.id.nav_profile);
        View verify = tab.getView().findViewById(R.id.text_email_not_verified);
        waitFor(() -> verify.getVisibility() == View.VISIBLE);
        click(verify);

        waitFor(() -> snackbarText(tab.requireActivity()) != null);
        assertEquals("Add an email address first.", snackbarText(tab.requireActivity()));
    }

    @Test
    public void myQrCodeFromTheProfileMenuShowsTheCodeOfMyProfileUrl() {
        signIn("Vidya");
        ProfileFragment tab = openTab(R.id.nav_profile);
        waitFor(() -> "Vidya".contentEquals(((TextView) tab.getView().findViewById(R.id.text_name)).getText()));
        tapMenu(tab.requireActivity(), R.id.menu_more);
        pickOption(tab.requireActivity().getSupportFragmentManager(), "My QR Code");

        Intent next = nextStarted(tab.requireActivity());
        assertEquals(MyQrCodeActivity.class.getName(), next.getComponent().getClassName());
        MyQrCodeActivity code = start(MyQrCodeActivity.class, next);
        assertEquals("Vidya", text(code.getWindow().getDecorView(), R.id.text_name));
        ImageView image = code.findViewById(R.id.image_qr_code);
        // the code the stand-in serves, fitted to the 240 dp view (the placeholder is 24 pixels)
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 240);
    }

    @Test
    public void taskFromTheProfileMenuChecksThePlan() {
        signIn("Wamiqa");
        ProfileFragment tab = openTab(R.id.nav_profile);
        waitFor(() -> ((TextView) tab.getView().findViewById(R.id.text_name)).length() > 0);
        tapMenu(tab.requireActivity(), R.id.menu_more);
        pickOption(tab.requireActivity().getSupportFragmentManager(), "Task");
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // The start follows a server check, so the wait both fetches and tests the next intent.
        waitFor(() -> (next[0] = nextStarted(tab.requireActivity())) != null);
        assertEquals(PaymentWebViewActivity.class.getName(), next[0].getComponent().getClassName());

        // The same menu item leads to the dashboard instead of payment once the plan is marked
        // paid.
        api.setPlanPaid(true);
        tapMenu(tab.requireActivity(), R.id.menu_more);
        pickOption(tab.requireActivity().getSupportFragmentManager(), "Task");
        waitFor(() -> (next[0] = nextStarted(tab.requireActivity())) != null);
        assertEquals(TaskDashboard.class.getName(), next[0].getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The media page showing media of this type name. */
    private static Fragment page(ProfileFragment tab, String typeName) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Only pages with a view are counted, and the first one whose "data" argument has the
            // wanted type name wins.
            if (f instanceof ProfileOneFragment && f.getView() != null
                    && typeName.equals(((MediaData) f.getArguments().getSerializable("data")).getTypeName())) return f;
        }
        // Fails the test, naming the type, when no page matches.
        throw new AssertionError("no " + typeName + " page");
    }
}
