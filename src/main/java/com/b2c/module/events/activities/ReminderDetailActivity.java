/*
 * Shows one reminder event loaded from the server by its URL path, and lets the user answer going
 * or not going, share it, copy its links, delete it or open it for editing. onCreate binds the
 * views, sets up the toolbar and finds the URL path from the launching intent; getEventDetail then
 * loads the event and updateUI paints the fields and RSVP controls from mEventData. Each later
 * RSVP, delete or returned edit either replaces mEventData and runs updateUI again, or finishes
 * the screen. The text colour of the two RSVP labels also works as state, since the tap handlers
 * read it to decide whether to ignore a tap.
 */
package com.b2c.module.events.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogDelete;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.RsvpData;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.module.addEvents.activities.reminder.AddReminderActivity;
import com.b2c.module.common.RSVPEnum;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;

import java.util.ArrayList;

public class ReminderDetailActivity extends AppCompatActivity implements AppConstants {

    /**
     * Request code passed to startActivityForResult for the edit screen; onActivityResult acts
     * only on results that carry this code.
     */
    private static final int REQUEST_EDIT_EVENT = 1000;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.text_created_by)
    TextView textCreatedBy;
    @BindView(R.id.text_event_title)
    TextView textEventTitle;
    @BindView(R.id.constraint_data)
    ConstraintLayout constraintData;
    /**
     * URL path of the shown event, taken from whichever intent source getIntentData matches first
     * and passed to getEventByUrlPath.
     */
    private String eventUrlPath;
    /**
     * Latest event from the server or from the edit screen; null until the first load succeeds.
     * onCreateOptionsMenu checks it for null, while the tap handlers read it directly.
     */
    private EventData mEventData;
    /**
     * True only when opened with the "ccalender_data" extra; postRSVP then also updates the shared
     * event cache and the app update flags, and may close the screen.
     */
    private boolean isCalledFromCalender;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_time)
    TextView textTime;

    @BindView(R.id.text_meetin_link)
    TextView textMeetinLink;

    @BindView(R.id.image_copy_meetin_link)
    ImageView imageCopyMeetInLink;

    @BindView(R.id.text_notify_me)
    TextView textNotifyMe;

    @BindView(R.id.text_going_label)
    TextView textGoingLabel;

    @BindView(R.id.text_not_going_label)
    TextView textNotGoingLabel;

    @BindView(R.id.constraint_not_going)
    LinearLayout constraintNotGoing;

    @BindView(R.id.image_check)
    ImageView imageCheck;

    @BindView(R.id.image_not_going)
    ImageView imageNotGoing;

    @BindView(R.id.contraint_going)
    LinearLayout contraintGoing;


    /**
     * ButterKnife.bind must run before setUpToolbar and getIntentData, because both use the bound
     * view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_detail);
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();
    }

    /**
     * Clears the default activity title so only the bound title view shows the heading, and sends
     * the navigation arrow through onBackPressed so its home-screen handling also applies.
     */
    private void setUpToolbar() {
        textToolbarTitle.setText("REMINDER DETAILS");
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Takes the event URL path from the first matching source, in this order: the calendar extra,
     * a serialized EventData under "data", a deep-link extra, and otherwise the last path segment
     * of the intent's data Uri. A logged-out user is instead sent to LoginActivity in a new,
     * cleared task, this screen finishes and no fetch runs.
     */
    private void getIntentData() {
        if (!(AppUtils.isLogout(this))) {
            if (getIntent().hasExtra("ccalender_data")) {
                isCalledFromCalender = true;
                eventUrlPath = getIntent().getStringExtra("ccalender_data");
                getEventDetail(eventUrlPath);
            } else if (getIntent().hasExtra("data")) {
                // Only the URL path is kept from the passed event; the full record is loaded again
                // from the server.
                EventData eventData = (EventData) getIntent().getSerializableExtra("data");
                eventUrlPath = eventData.getEventUrlPath();
                getEventDetail(eventUrlPath);

            } else if (getIntent().hasExtra("deeplink_data")) {
                eventUrlPath = getIntent().getStringExtra("deeplink_data");
                getEventDetail(eventUrlPath);
            } else {
                final Intent intent = getIntent();
                final String action = intent.getAction();
                Uri data = intent.getData();
                // For a Uri path of /event/abc123, the last segment abc123 becomes the URL path.
                eventUrlPath = data.getLastPathSegment();
                getEventDetail(eventUrlPath);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Online, it shows the progress indicator, then on success reveals the data container, stores
     * the response and paints it, or on error hands the response to ErrorManager. Offline, it
     * shows only a snackbar and leaves the data container as the layout set it.
     */
    private void getEventDetail(String eventUrlPath) {

        if (ConnectionDetector.isNetworkAvailable(this)) {
            ProgressHelper.start(this);

            DataManager.getInstance().getEventByUrlPath(eventUrlPath, EventData.class,
                    new DataManager.DataManagerListener<EventData>() {
                        @Override
                        public void onSuccess(EventData response) {
                            ProgressHelper.stop();
                            constraintData.setVisibility(View.VISIBLE);
                            mEventData = response;
                            updateUI(mEventData);
                        }

                        @Override
                        public void onError(Object response) {
                            ProgressHelper.stop();
                            new ErrorManager(ReminderDetailActivity.this, root, response).handleErrorResponse();
                        }
                    });
        } else {
            SnackBarHelper.show(root, getString(R.string.internet_error));
        }
    }

    /**
     * The menu is invalidated first so onCreateOptionsMenu checks the edit item against the new
     * data. Most fields keep their previous text when their source value is empty; the meeting
     * link instead falls back to the not-specified text.
     */
    private void updateUI(EventData eventData) {
        invalidateOptionsMenu();

        if (eventData.getOrganiserData() != null && !TextUtils.isEmpty(eventData.getOrganiserData().getName())) {
            // Type 0 is labelled private; any other value is labelled public.
            String type = getString(eventData.getType() == 0 ? R.string.private_event : R.string.public_event);
            textCreatedBy.setText(type + ", " + "Created By " + eventData.getOrganiserData().getName());

        }

        if (!TextUtils.isEmpty(eventData.getTitle())) {
            textEventTitle.setText(eventData.getTitle());
        }

        // The date is shown only when both the start date and the start time are present.
        if (!TextUtils.isEmpty(eventData.getStartDate())) {

            if (!TextUtils.isEmpty(eventData.getStartTime())) {
                textDate.setText(SimpleDateFormatter.getNewEventDetailDateFormat(eventData.getStartDate()));

            }
        }

        // Each time is formatted on its own and the two are joined with a hyphen; if either one is
        // missing, the old text stays.
        if (!TextUtils.isEmpty(eventData.getStartTime())) {
            if (!TextUtils.isEmpty(eventData.getEndTime())) {
                String startTime = SimpleDateFormatter.getAppTimeFormat(eventData.getStartTime());
                String endTime = SimpleDateFormatter.getAppTimeFormat(eventData.getEndTime());
                textTime.setText(startTime + "-" + endTime);
            }
        }

        // Looks up the label in the shared map using the event's notify id.
        textNotifyMe.setText(AppConstants.getNotifyValueById().get(eventData.getNotifyMe()));


        if (!TextUtils.isEmpty(eventData.getMeetInLink())) {
            imageCopyMeetInLink.setVisibility(View.VISIBLE);
            // onLinkCopyTapped copies this view's text exactly as it is set here.
            textMeetinLink.setText(eventData.getMeetInLink().trim() + " ");

        } else {
            imageCopyMeetInLink.setVisibility(View.GONE);
            textMeetinLink.setText(getString(R.string.not_specified));
        }


        textGoingLabel.setText(getString(R.string.going_count, eventData.getGoingCount()));

        // The user's own event gets both RSVP controls greyed and disabled; any other event is
        // styled from its RSVP text. This reads mEventData rather than the parameter, so every
        // caller sets the field before calling.
        if (EventManager.getInstance().getEventRowRSVPText(mEventData).equals(RSVPEnum.MY_EVENT.getName())) {
            disableGoingView();
            disableNotGoingView();
        } else {
            handleOtherEventRSVP(EventManager.getInstance().getEventRowRSVPText(mEventData));
        }
    }

    /**
     * onNotGoingTapped checks for the grey text colour set here to ignore taps.
     */
    private void disableNotGoingView() {
        constraintNotGoing.setEnabled(false);
        textNotGoingLabel.setTextColor(ContextCompat.getColor(this, R.color.textColorGrey));
        imageNotGoing.setColorFilter(ContextCompat.getColor(this, R.color.textColorGrey), PorterDuff.Mode.SRC_IN);
    }

    private void disableGoingView() {
        contraintGoing.setEnabled(false);
        textGoingLabel.setTextColor(ContextCompat.getColor(this, R.color.textColorGrey));
        imageCheck.setColorFilter(ContextCompat.getColor(this, R.color.textColorGrey), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Going is highlighted only when the RSVP text equals GOING. Not-going is re-enabled in black,
     * unless the event has finished; then both controls are greyed and disabled.
     */
    private void handleOtherEventRSVP(String eventRowRSVPText) {
        if (eventRowRSVPText.equals(RSVPEnum.GOING.getName())) {
            updateGoingView(true);
        } else {
            updateGoingView(false);
        }
        if (EventManager.getInstance().isEventFinished(mEventData)) {
            disableGoingView();
            disableNotGoingView();
        } else {
            constraintNotGoing.setEnabled(true);
            textNotGoingLabel.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            imageNotGoing.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);

        }
    }

    /**
     * Pink-red marks the current going answer and black means any other; onGoingTapped compares
     * against pink-red to skip a repeat answer.
     */
    private void updateGoingView(boolean isGoing) {
        textGoingLabel.setTextColor(ContextCompat.getColor(this, isGoing ? R.color.colorPinkRed : R.color.colorBlack));
        imageCheck.setColorFilter(ContextCompat.getColor(this, !isGoing ? R.color.colorBlack : R.color.colorPinkRed), PorterDuff.Mode.SRC_IN);

    }

    /**
     * A pink-red label means the user already answered going, so the tap is dropped. Otherwise the
     * control is disabled until postRSVP re-enables it on success, on error or when offline.
     */
    @OnClick(R.id.contraint_going)
    void onGoingTapped() {
        if (textGoingLabel.getCurrentTextColor() == ContextCompat.getColor(this, R.color.colorPinkRed)) {
            return;
        }
        contraintGoing.setEnabled(false);
        postRSVP(RSVPEnum.GOING.getStatus(), mEventData.getId(), contraintGoing);

    }

    /**
     * Taps are ignored while the label is grey, as disableNotGoingView leaves it; otherwise the
     * control is disabled while the request runs.
     */
    @OnClick(R.id.constraint_not_going)
    void onNotGoingTapped() {
        if (textNotGoingLabel.getCurrentTextColor() == ContextCompat.getColor(this, R.color.textColorGrey)) {
            return;
        }
        constraintNotGoing.setEnabled(false);
        postRSVP(RSVPEnum.NOT_GOINT.getStatus(), mEventData.getId(), constraintNotGoing);

    }

    /**
     * The view parameter is the tapped control, re-enabled on every outcome. On success in the
     * calendar flow, the cache and update flags are refreshed, and a not-going answer also removes
     * the event from the cache and finishes the screen; the response still replaces mEventData and
     * is painted.
     */
    private void postRSVP(int status, String eventId, View constraintNotGoing) {
        if (ConnectionDetector.isNetworkAvailable(this)) {
            RsvpData mRsvpData = new RsvpData();
            mRsvpData.setEventId(eventId);
            mRsvpData.setRsvpResponse(status);
            DataManager.getInstance().postRSVP(mRsvpData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
                @Override
                public void onSuccess(MessageDataResponse response) {
                    if (isCalledFromCalender) {
                        MyApplication.getInstance().setUpdated(true);
                        MyApplication.getInstance().setUpdateCalendar(true);
                        EventManager.getInstance().updateEventByEventData(response.getData());
                        if (status == RSVPEnum.NOT_GOINT.getStatus()) {
                            EventManager.getInstance().deleteAllEventById(response.getData());
                            finish();
                        }
                    }
                    mEventData = response.getData();
                    updateUI(mEventData);
                    constraintNotGoing.setEnabled(true);
                }

                @Override
                public void onError(Object response) {
                    constraintNotGoing.setEnabled(true);

                    ProgressHelper.stop();
                    new ErrorManager(ReminderDetailActivity.this, root, response).handleErrorResponse();
                }
            });
        } else {
            constraintNotGoing.setEnabled(true);
            SnackBarHelper.show(root, getString(R.string.internet_error));
        }
    }

    @OnClick(R.id.constraint_share)
    void onShareTapped() {
        openShareActivity();
    }

    /**
     * Passes the share text that EventManager builds from the current event to
     * ShareProfileActivity under "event_data".
     */
    private void openShareActivity() {
        Intent mIntent = new Intent(this, ShareProfileActivity.class);
        CharSequence shareData = EventManager.getInstance().getNewShareMessage(mEventData);
        mIntent.putExtra("event_data", shareData);
        startActivity(mIntent);
    }

    @OnClick(R.id.constraint_more_option)
    void onMoreTapped() {
        showMoreOptionDialog();
    }

    /**
     * The option list depends on the current event; the chosen label string goes to
     * handleDialogClick.
     */
    private void showMoreOptionDialog() {
        ArrayList<String> moreOption = EventManager.getInstance().getUpdatedMoreOptionForEventForReminder(mEventData);
        final OptionDialog option = new OptionDialog(optionName -> handleDialogClick(optionName), moreOption);
        option.show(getSupportFragmentManager(), option.getTag());

    }

    /**
     * Matches the exact option labels, and any other label does nothing. The copied URL is the
     * event's base URL joined directly to its URL path.
     */
    private void handleDialogClick(String optionName) {
        switch (optionName) {

            case "Copy URL Link":
                AppUtils.copyText(this, mEventData.getEventBaseUrl() + mEventData.getEventUrlPath());
                Toast.makeText(this, "url copied", Toast.LENGTH_SHORT).show();
                break;

            case "Delete MeetIn'":
                showDeletePopUp();
                break;
        }
    }

    /**
     * The delete runs on confirm whatever boolean onConfirm receives.
     */
    private void showDeletePopUp() {
        DialogDelete.showCustomDialog(this, new DialogDelete.DialogListener() {
            @Override
            public void onConfirm(boolean value) {
                deleteEvent(mEventData.getId(), mEventData);
            }
        });

    }

    /**
     * On success, the event is removed from the local cache by the id in the response, the home
     * and calendar update flags are raised and the screen closes; on error it stays open.
     */
    private void deleteEvent(String id, EventData mEventData) {
        if (ConnectionDetector.isNetworkAvailable(this)) {
            ProgressHelper.start(this);

            DataManager.getInstance().deleteEvent(id, MessageDataResponse.class,
                    new DataManager.DataManagerListener<MessageDataResponse>() {
                        @Override
                        public void onSuccess(MessageDataResponse response) {
                            ProgressHelper.stop();
                            EventManager.getInstance().deleteEventByEventId(response.getData().getId(), mEventData);
                            MyApplication.getInstance().setUpdated(true);
                            MyApplication.getInstance().setUpdateCalendar(true);
                            finish();
                        }

                        @Override
                        public void onError(Object response) {
                            ProgressHelper.stop();
                            new ErrorManager(ReminderDetailActivity.this, root, response).handleErrorResponse();
                        }
                    });
        } else {
            SnackBarHelper.show(root, getString(R.string.internet_error));
        }
    }

    /**
     * The edit item shows only once data is loaded, the event is the user's own and
     * isValidEventForEdit holds. updateUI invalidates the menu, so this check runs again after
     * each load.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        MenuItem mMenuItem = menu.findItem(R.id.menu_edit);
        if (mEventData != null && EventManager.getInstance().getEventRowRSVPText(mEventData).equals(RSVPEnum.MY_EVENT.getName()) && isValidEventForEdit()) {
            mMenuItem.setVisible(true);
        } else {
            mMenuItem.setVisible(false);
        }

        return true;
    }

    /**
     * Builds the start date in edit format, a space and the start time in app format, and treats
     * any positive result from SimpleDateFormatter.isValidEventForEdit as editable.
     */
    private boolean isValidEventForEdit() {
        return SimpleDateFormatter.isValidEventForEdit(SimpleDateFormatter.getEditEventDateFormat(mEventData.getStartDate())
                + " " + SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime())) > 0;
    }

    /**
     * Opens AddReminderActivity in edit mode with the current event; the result comes back through
     * onActivityResult with REQUEST_EDIT_EVENT.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                Intent mIntent = new Intent(this, AddReminderActivity.class);
                mIntent.putExtra("action_type", "edit");
                mIntent.putExtra("data", mEventData);
                startActivityForResult(mIntent, REQUEST_EDIT_EVENT);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For an OK result from the edit request, the event in the "data" extra replaces mEventData,
     * the shared cache is updated, the update flags are raised and the screen is painted again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT_EVENT) {
                MyApplication.getInstance().setUpdated(true);
                MyApplication.getInstance().setUpdateCalendar(true);
                mEventData = (EventData) data.getSerializableExtra("data");
                EventManager.getInstance().updateAllEventsData(mEventData);
                updateUI(mEventData);

            }
        }
    }

    /**
     * When MyApplication's count equals 1, NewHomeActivity is started and this activity finishes;
     * the default back handling still runs afterwards in both cases.
     */
    @Override
    public void onBackPressed() {
        if (MyApplication.getInstance().count == 1) {
            startActivity(new Intent(this, NewHomeActivity.class));
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Copies the link text as displayed; the copy icon is hidden when there is no link, so the
     * not-specified text is not reached from here.
     */
    @OnClick(R.id.image_copy_meetin_link)
    void onLinkCopyTapped() {
        AppUtils.copyText(this, textMeetinLink.getText().toString());
        Toast.makeText(this, "link copied", Toast.LENGTH_SHORT).show();

    }
}
