/*
 * Checks how the home screen chooses between paid features and the payment page, based on the plan
 * that api reports. Also covers the expiry notice's Later button, signing out on a rejected token,
 * and the plan comparison screen. home() starts the home screen, and tap() clicks a card and waits
 * for the intent it starts, so each card check reads the screen the tap led to. The plan flags on
 * api are set inside tests and cleared after each one.
 */
package com.b2c.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.AppTestCase;
import com.b2c.R;
import com.b2c.model.premium.PremiumResponse;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.premium.PremiumInfoActivity;
import com.b2c.module.task.TaskDashboard;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.util.AppPreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The plan checks behind the home cards and the expiry notice. */
public class PlanCheckTest extends AppTestCase {

    /**
     * The flags are reset after every test, so a paid or expiring plan never leaks into the next
     * test.
     */
    @After
    public void resetPlan() {
        api.setPlanPaid(false);
        api.setPlanExpiringToday(false);
    }

    private static NewHomeActivity home() {
        NewHomeActivity home = start(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        waitFor(() -> true);
        return home;
    }

    /**
     * The one-slot array lets the waiting lambda keep the first started intent it sees.
     */
    private static Intent tap(NewHomeActivity home, int card) {
        click(home.findViewById(card));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    @Test
    public void freePlanSendsEachPaidCardToPaymentAndThePlanIsReadAgainOnEachTap() {
        signIn("Asha Rao");
        NewHomeActivity home = home();
        // On the free plan, each of these three cards starts the payment page instead of its
        // feature.
        for (int card : new int[]{R.id.card_scan, R.id.card_my_task, R.id.card_news_feed}) {
            assertEquals(PaymentWebViewActivity.class.getName(), tap(home, card).getComponent().getClassName());
        }
        // The plan answer saved in preferences under premium_data must show calendar sharing as
        // off for the free plan.
        PremiumResponse kept = (PremiumResponse) AppPreference.getAppPreference(home).getObject("premium_data", PremiumResponse.class);
        assertFalse(kept.isCalendarShare());

        // Paying between taps changes what the next tap opens. This shows the plan is asked for
        // again on each tap and not just taken from premium_data.
        api.setPlanPaid(true);
        assertEquals(TaskDashboard.class.getName(), tap(home, R.id.card_my_task).getComponent().getClassName());
    }

    @Test
    public void laterClosesTheExpiryNoticeAndOpensNothing() {
        signIn("Asha Rao");
        api.setPlanExpiringToday(true);
        NewHomeActivity home = home();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Later is button_cancel. The dialog must close and no screen may be started.
        click(dialog.findViewById(R.id.button_cancel));
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(home));
    }

    @Test
    public void anExpiredSessionAtThePlanCheckSignsOut() {
        signIn("Asha Rao");
        NewHomeActivity home = home();
        // Replacing the saved token makes the next plan check fail. The app must then start
        // LoginActivity and remove the saved user data.
        AppPreference.getAppPreference(home).putString("pref_auth_token", "no-longer-valid");
        assertEquals(LoginActivity.class.getName(), tap(home, R.id.card_my_task).getComponent().getClassName());
        assertNull(AppPreference.getAppPreference(home).getString("pref_user_data"));
    }

    @Test
    public void planComparisonShowsEachPlansPriceAndFeatures() {
        // No user is signed in for this test; only the comparison screen is started.
        PremiumInfoActivity plans = start(PremiumInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PremiumInfoActivity.class));
        // Picking Professional relabels the shared basic-plan views: the title, the $2.99 price,
        // and three feature rows with Calendar Sharing second.
        click(plans.findViewById(R.id.constraint_professional));
        assertEquals("Professional Plan", ((TextView) plans.findViewById(R.id.text_label_basic_plan)).getText().toString());
        assertEquals("$2.99", ((TextView) plans.findViewById(R.id.text_basic_plan)).getText().toString());
        RecyclerView features = plans.findViewById(R.id.recycle_options);
        waitFor(() -> features.getChildCount() == 3);
        assertEquals("Calendar Sharing", ((TextView) features.getChildAt(1).findViewById(R.id.text_option)).getText().toString());

        // Picking Basic again shows $0 and grows the feature list to five rows.
        click(plans.findViewById(R.id.constraint_basic));
        assertEquals("$0", ((TextView) plans.findViewById(R.id.text_basic_plan)).getText().toString());
        waitFor(() -> features.getChildCount() == 5);
    }
}
