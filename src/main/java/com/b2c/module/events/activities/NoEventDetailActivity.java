/*
 * Shows one event's details, fetched from the server by its URL path, and lets the viewer answer
 * going or not going, share the event, copy its link or description, and edit or delete it.
 * onCreate binds the views and reads the launch intent, which supplies the path from one of three
 * extras or from the intent's URI. getEventDetail fetches an EventData, and updateUI draws every
 * section from it. mEventData is the shared state: it is replaced after the fetch, after an edit
 * returns and after each RSVP post, and every later tap reads it. Edits, deletes and calendar
 * RSVPs set MyApplication's update flags and change EventManager's stored events.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.addEvents.activities.NoEventDayActivity;
import com.b2c.module.common.RSVPEnum;
import com.b2c.module.events.adapter.InviteeImageStackAdapter;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleOverlapItemDecoration;
import com.borjabravo.readmoretextview.ReadMoreTextView;

import java.util.ArrayList;

/**
 * Field names must match the ids bound in NoEventDetailActivity_ViewBinding, which assigns these
 * package-visible fields directly.
 */
public class NoEventDetailActivity extends AppCompatActivity implements AppConstants {
    @BindView(R.id.image_check)
    ImageView imageCheck;
    @BindView(R.id.image_not_going)
    ImageView imageNotGoing;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.image_copy_desc)
    ImageView imageCopyDesc;
    @BindView(R.id.contraint_going)
    LinearLayout contraintGoing;
    @BindView(R.id.constraint_not_going)
    LinearLayout constraintNotGoing;
    @BindView(R.id.text_no_invitee_label)
    TextView textNoInviteeLabel;
    @BindView(R.id.text_going_label)
    TextView textGoingLabel;
    @BindView(R.id.text_not_going_label)
    TextView textNotGoingLabel;
    @BindView(R.id.text_event_title)
    TextView textEventTitle;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.constraint_data)
    ConstraintLayout constraintData;
    @BindView(R.id.text_created_by)
    TextView textCreatedBy;
    @BindView(R.id.text_event_type)
    TextView textEventType;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_description)
    ReadMoreTextView textDescription;
    @BindView(R.id.recycle_connects)
    RecyclerView recyclerConnects;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    /**
     * Key passed to getEventByUrlPath; set once in getIntentData from whichever source the intent
     * provides.
     */
    private String eventUrlPath;
    /**
     * Null until the first fetch succeeds, so any handler that runs before then must not rely on
     * it; onCreateOptionsMenu checks it for that reason.
     */
    private EventData mEventData;
    /**
     * True only when opened with the "ccalender_data" extra. In postRSVP it makes a successful
     * answer also update EventManager's stored events and, for not going, close the screen.
     */
    private boolean isCalledFromCalender;
    /**
     * updateUI can rebuild the adapter many times, and each addItemDecoration call adds another
     * decoration, so this flag keeps the overlap offset from being applied more than once.
     */
    private boolean isAddedStackDivider;
    /**
     * Matched in onActivityResult to recognise the result of the edit screen.
     */
    private static final int REQUEST_EDIT_EVENT = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_meetin_detail);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // setUpToolbar then uses the bound toolbar.
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();
    }



    private void setUpToolbar() {
        textToolbarTitle.setText(getString(R.string.event_details));
        setSupportActionBar(toolbar);
        // Clears the action bar's own title so only textToolbarTitle is shown.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Checks run in a fixed order: the calendar extra, then a serialized EventData (only its URL
     * path is kept and the event is fetched again), then a deep-link string, and finally the last
     * segment of the intent URI. For example, a URI ending in "/event/abc" gives the path "abc".
     * The final branch expects the intent to carry data.
     */
    private void getIntentData() {
        if (getIntent().hasExtra("ccalender_data")) {
            isCalledFromCalender=true;
            eventUrlPath = getIntent().getStringExtra("ccalender_data");
            getEventDetail(eventUrlPath);
        } else if (getIntent().hasExtra("data")) {
            EventData eventId=(EventData) getIntent().getSerializableExtra("data");
            eventUrlPath=eventId.getEventUrlPath();
            getEventDetail(eventUrlPath);

        } else if(getIntent().hasExtra("deeplink_data")){
            eventUrlPath=getIntent().getStringExtra("deeplink_data");
            getEventDetail(eventUrlPath);
        }else {
            Intent intent = getIntent();
            intent.getAction();
            Uri data = intent.getData();
            eventUrlPath=data.getLastPathSegment();
            getEventDetail(eventUrlPath);
        }
    }

    /**
     * Returns early with a snackbar when offline, so no request is made and constraintData is not
     * made visible by this call.
     */
    private void getEventDetail(String eventUrlPath) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        DataManager.getInstance().getEventByUrlPath(eventUrlPath, EventData.class, new DataManager.DataManagerListener<EventData>() {
            @Override
            public void onSuccess(EventData response) {
                ProgressHelper.stop();
                // The data section is shown only once a response has arrived.
                constraintData.setVisibility(View.VISIBLE);
                mEventData=response;
                updateUI(mEventData);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(NoEventDetailActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void updateUI(EventData mEventData) {
        // Forces onCreateOptionsMenu to run again, so the edit item's visibility follows the
        // freshly loaded mEventData.
        invalidateOptionsMenu();
        if (mEventData.getOrganiserData() != null && !TextUtils.isEmpty(mEventData.getOrganiserData().getName())) {
            // Type 0 is shown as private and any other value as public; the same rule fills
            // textEventType below.
            String eventType = (mEventData.getType() == 0) ? getString(R.string.private_event) : getString(R.string.public_event);
            textCreatedBy.setText(eventType + ", Created By " + mEventData.getOrganiserData().getName());
        }
        if (!TextUtils.isEmpty(mEventData.getTitle()))
            textEventTitle.setText(mEventData.getTitle());
        textEventType.setText((mEventData.getType() == 0) ? getString(R.string.private_event) : getString(R.string.public_event));
        // The date is written only when both the start date and the start time are present.
        if (!TextUtils.isEmpty(mEventData.getStartDate()) && !TextUtils.isEmpty(mEventData.getStartTime()))
            textDate.setText(SimpleDateFormatter.getNewEventDetailDateFormat(mEventData.getStartDate()));
        if (!TextUtils.isEmpty(mEventData.getStartTime()) && !TextUtils.isEmpty(mEventData.getEndTime())) {
            String startTime = SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime());
            String endTime = SimpleDateFormatter.getAppTimeFormat(mEventData.getEndTime());
            // Both times pass through getAppTimeFormat and are joined with "-", for example
            // "start-end".
            textTime.setText(startTime + "-" + endTime);
        }
        if (!TextUtils.isEmpty(mEventData.getAddress())) ;
        if (!TextUtils.isEmpty(mEventData.getDescription())) {
            imageCopyDesc.setVisibility(View.VISIBLE);
            textDescription.setText(mEventData.getDescription().trim() + " ");
        } else {
            imageCopyDesc.setVisibility(View.GONE);
            textDescription.setText(getString(R.string.no_description_added));
        }
        // getInvitees must not return null here, because size() is called on it directly.
        if (mEventData.getInvitees().size() == 0) {
            textNoInviteeLabel.setVisibility(View.VISIBLE);
            recyclerConnects.setVisibility(View.GONE);
        } else {
            recyclerConnects.setVisibility(View.VISIBLE);
            textNoInviteeLabel.setVisibility(View.GONE);
            setStackUserAdapter(mEventData.getInvitees());
        }
        textGoingLabel.setText(getString(R.string.going_count, mEventData.getGoingCount()));
        // When the RSVP text equals MY_EVENT's name, the viewer owns the event and both answer
        // buttons are greyed out. Otherwise the current answer is drawn.
        if(EventManager.getInstance().getEventRowRSVPText(this.mEventData).equals(RSVPEnum.MY_EVENT.getName())) {
            disableGoingView();
            disableNotGoingView();
        }else {
            handleOtherEventRSVP(EventManager.getInstance().getEventRowRSVPText(this.mEventData));
        }
    }

    private void setStackUserAdapter(ArrayList<ConnectUserData> invitees) {
        // The adapter is rebuilt on every updateUI. Any item click opens InviteeListActivity with
        // the whole mEventData; the connectStackSize argument is not used.
        InviteeImageStackAdapter adapter = new InviteeImageStackAdapter(this, invitees, EventManager.getInstance().getConnectStack(mEventData), new InviteeImageStackAdapter.OnItemClicked() {
            @Override
            public void onItemClick(int connectStackSize) {
                Intent intent = new Intent(NoEventDetailActivity.this, InviteeListActivity.class);
                intent.putExtra("data", mEventData);
                startActivity(intent);
            }
        });
        recyclerConnects.setHasFixedSize(true);
        if (!isAddedStackDivider) {
            isAddedStackDivider = true;
            recyclerConnects.addItemDecoration(new RecycleOverlapItemDecoration());
        }
        // A horizontal, non-reversed layout lays the invitee images out in a row for the overlap
        // decoration.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerConnects.setLayoutManager(horizontalLayoutManagaer);
        recyclerConnects.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        MenuItem item = menu.findItem(R.id.menu_edit);
        // The edit item appears only when data is loaded, the event is the viewer's own and
        // isValidEventForEdit passes. It is hidden in every other case, including before the first
        // fetch.
        if (mEventData != null && EventManager.getInstance().getEventRowRSVPText(mEventData).equals(RSVPEnum.MY_EVENT.getName()) && isValidEventForEdit()) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return true;
    }

    private boolean isValidEventForEdit() {
        // Builds a single "date time" string from the formatted start date and start time; any
        // result above zero counts as editable.
        long dateM = SimpleDateFormatter.isValidEventForEdit(SimpleDateFormatter.getEditEventDateFormat(mEventData.getStartDate()) + " " + SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime()));
        return dateM > 0;
    }

    /**
     * Grey text here is also the marker onNotGoingTapped checks to ignore taps, so the colour and
     * the disabled state must change together.
     */
    private void disableNotGoingView() {
        constraintNotGoing.setEnabled(false);
        textNotGoingLabel.setTextColor(ContextCompat.getColor(NoEventDetailActivity.this, R.color.textColorGrey));
        imageNotGoing.setColorFilter(ContextCompat.getColor(NoEventDetailActivity.this, R.color.textColorGrey), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    private void disableGoingView() {
        contraintGoing.setEnabled(false);
        textGoingLabel.setTextColor(ContextCompat.getColor(NoEventDetailActivity.this, R.color.textColorGrey));
        // SRC_IN tints the icon's visible pixels with the grey colour and leaves its shape
        // unchanged.
        imageCheck.setColorFilter(ContextCompat.getColor(NoEventDetailActivity.this, R.color.textColorGrey), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Only GOING highlights the going button; any other answer draws it black. A finished event
     * greys both buttons whatever the answer was. Otherwise the not-going button is re-enabled and
     * drawn black.
     */
    private void handleOtherEventRSVP(String rsvp) {
        if (rsvp.equals(RSVPEnum.GOING.getName())) {
            updateGoingView(true);
        } else {
            updateGoingView(false);
        }
        if(EventManager.getInstance().isEventFinished(mEventData)) {
            disableGoingView();
            disableNotGoingView();
        }else{
            constraintNotGoing.setEnabled(true);
            textNotGoingLabel.setTextColor(ContextCompat.getColor(NoEventDetailActivity.this, R.color.colorBlack));
            imageNotGoing.setColorFilter(ContextCompat.getColor(NoEventDetailActivity.this, R.color.colorBlack), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The pink-red colour set here is read back by onGoingTapped as "already going", so changing
     * this colour changes that check too.
     */
    private void updateGoingView(boolean highLight) {
        textGoingLabel.setTextColor(ContextCompat.getColor(NoEventDetailActivity.this, highLight ? R.color.colorPinkRed : R.color.colorBlack));
        imageCheck.setColorFilter(ContextCompat.getColor(NoEventDetailActivity.this, highLight ? R.color.colorPinkRed : R.color.colorBlack), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            Intent intent = new Intent(this, NoEventDayActivity.class);
            intent.putExtra("action_type", "edit");
            intent.putExtra("data", mEventData);
            // The edited EventData comes back through onActivityResult under REQUEST_EDIT_EVENT.
            startActivityForResult(intent, REQUEST_EDIT_EVENT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match. The returned intent is expected to carry the
        // edited EventData under "data", which replaces the local copy, the stored copies in
        // EventManager and the drawn screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_EVENT) {
            MyApplication.getInstance().setUpdated(true);
            MyApplication.getInstance().setUpdateCalendar(true);
            mEventData = (EventData) data.getSerializableExtra("data");
            EventManager.getInstance().updateAllEventsData(mEventData);
            updateUI(mEventData);
        }
    }

    @OnClick(R.id.constraint_more_option)
    void onMoreTapped() {
        showMoreOptionDialog();
    }

    private void showMoreOptionDialog() {
        // EventManager decides which options this event offers.
        ArrayList<String> updatedList = EventManager.getInstance().getUpdatedMoreOptionForEvent(mEventData);
        OptionDialog dialog = new OptionDialog(option -> handleDialogClick(option), updatedList);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void handleDialogClick(String option) {
        // Options are matched by their exact label text; any other label falls through and does
        // nothing.
        switch (option) {
            case "Delete MeetIn'":
                showDeletePopUp();
                break;
            case "Copy URL Link":
                // The copied link is the base URL and the URL path joined without a separator.
                AppUtils.copyText(NoEventDetailActivity.this, mEventData.getEventBaseUrl() + mEventData.getEventUrlPath());
                Toast.makeText(NoEventDetailActivity.this, "url copied", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void showDeletePopUp() {
        DialogDelete.showCustomDialog(this, new DialogDelete.DialogListener() {
            @Override
            public void onConfirm(boolean isDeleted) {
                // Reads mEventData when the user confirms, so it deletes whichever event is loaded
                // at that moment.
                deleteEvent(mEventData.getId(),mEventData);
            }
        });
    }

    private void deleteEvent(String eventToDelete,EventData eventDataToDelete) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        DataManager.getInstance().deleteEvent(eventToDelete, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                ProgressHelper.stop();
                // Removes the event from EventManager using the id returned by the server together
                // with the local object, raises the update flags and then closes the screen.
                EventManager.getInstance().deleteEventByEventId(response.getData().getId(),eventDataToDelete);
                MyApplication.getInstance().setUpdated(true);
                MyApplication.getInstance().setUpdateCalendar(true);
                finish();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(NoEventDetailActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    @OnClick(R.id.constraint_share)
    void onShareTapped() {
        openShareActivity();
    }

    private void openShareActivity() {
        Intent intent = new Intent(this, ShareProfileActivity.class);
        CharSequence data = EventManager.getInstance().getNewShareMessage(mEventData);
        intent.putExtra("event_data", data);
        startActivity(intent);
    }

    @OnClick(R.id.contraint_going)
    void onGoingTapped() {
        // A pink-red label means the viewer is already going, so the tap is ignored. Otherwise the
        // layout is disabled to block repeated taps until postRSVP re-enables it.
        if (textGoingLabel.getCurrentTextColor() == ContextCompat.getColor(NoEventDetailActivity.this, R.color.colorPinkRed)) {
            return;
        }
        contraintGoing.setEnabled(false);
        postRSVP(RSVPEnum.GOING.getStatus(),mEventData.getId(),contraintGoing);
    }

    @OnClick(R.id.constraint_not_going)
    void onNotGoingTapped() {
        // A grey label means the button was disabled for an own or finished event, so the tap is
        // ignored.
        if (textNotGoingLabel.getCurrentTextColor() == ContextCompat.getColor(NoEventDetailActivity.this, R.color.textColorGrey)) {
            return;
        }
        constraintNotGoing.setEnabled(false);
        postRSVP(RSVPEnum.NOT_GOINT.getStatus(),mEventData.getId(),constraintNotGoing);
    }

    /**
     * viewToEnable is the layout the user tapped; both callbacks enable it again.
     */
    private void postRSVP(int status, String eventId, View viewToEnable) {

        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        RsvpData rsvpData=new RsvpData();
        rsvpData.setEventId(eventId);
        rsvpData.setRsvpResponse(status);
        DataManager.getInstance().postRSVP(rsvpData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                // From the calendar, success also raises the update flags and updates
                // EventManager. A not-going answer removes the event there and finishes the
                // activity, and the lines after this block still run.
                if(isCalledFromCalender){
                    MyApplication.getInstance().setUpdated(true);
                    MyApplication.getInstance().setUpdateCalendar(true);
                    EventManager.getInstance().updateEventByEventData(response.getData());
                    if(status==RSVPEnum.NOT_GOINT.getStatus()){
                        EventManager.getInstance().deleteAllEventById(response.getData());
                        finish();
                    }
                }
                // The server's copy replaces the local data, so the buttons are redrawn from the
                // answer the server recorded.
                mEventData=response.getData();
                updateUI(mEventData);
                viewToEnable.setEnabled(true);
            }

            @Override
            public void onError(Object response) {
                viewToEnable.setEnabled(true);
                ProgressHelper.stop();
                new ErrorManager(NoEventDetailActivity.this, root, response).handleErrorResponse();
            }
        });
    }
    @OnClick(R.id.image_copy_desc)
    void onDescCopyTapped() {
        // Copies the raw description text, not the trimmed text with the trailing space that is
        // displayed.
        AppUtils.copyText(this, mEventData.getDescription());
        Toast.makeText(this, "description copied", Toast.LENGTH_SHORT).show();
    }

}
