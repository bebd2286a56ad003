/*
 * Runs the screen that creates or edits a "No Meetin' Day" event. It starts in add mode with a
 * fixed title and default times, or in edit mode when an EventData arrives under the "data" extra.
 * Date and time pickers write formatted text into the TextViews and turn the end fields black or
 * red; that colour is the validity state the save check reads later. Saving copies the fields into
 * mEventData, asks for confirmation, checks the time slot on the server, then posts or updates the
 * event and returns it to the caller with RESULT_OK. The map and contact screens get mEventData,
 * and the object they send back replaces it.
 */
package com.b2c.module.addEvents.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.MeetinTemplateEnum;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogEventConfirm;
import com.b2c.dialog.DialogNotifyMe;
import com.b2c.dialog.DialogshowConflictUser;
import com.b2c.dialog.OptionDialog;
import com.b2c.dialog.PopUpHelper;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.EventSlotData;
import com.b2c.model.addEvent.EventSlotDataMessageResponse;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.adapter.NewEventMediaAdapter;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.DownloadCompleteReciever;
import com.b2c.util.ImageHelper;
import com.b2c.util.MyDatePickerDialog;
import com.b2c.util.MyTimePickerDialog;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NoEventDayActivity extends AppCompatActivity implements AppConfigurations, AppConstants {

    /**
     * Request codes for startActivityForResult; onActivityResult acts only on the location and
     * contact codes.
     */
    private static final int REQUEST_CONTACT = 1004;
    private static final int REQUEST_LOCATION = 1003;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_GALLERY_VIDEO = 1005;
    private static final int REQUEST_DOCUMENT = 1010;
    /**
     * The event being built or edited. It is handed to the map and contact screens, replaced by
     * what they return, and filled from the form fields on save.
     */
    private EventData mEventData = new EventData();
    /**
     * Set only when the screen was opened with an existing event; it chooses update over create
     * and is passed to the confirm dialog and to checkAndUpdate.
     */
    private boolean isEdit;

    /**
     * ButterKnife sets the view fields during bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.edit_event_title)
    EditText editEventTitle;
    @BindView(R.id.edit_event_location)
    TextView editEventLocation;
    @BindView(R.id.text_start_date)
    TextView textStartDate;
    @BindView(R.id.text_end_date)
    TextView textEndDate;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.text_notify_me)
    TextView textNotifyMe;
    @BindView(R.id.text_meetin_type)
    TextView textMeetinType;
    @BindView(R.id.image_first)
    CircleImageView imageFirst;
    @BindView(R.id.image_second)
    CircleImageView imageSecond;
    @BindView(R.id.image_add)
    CircleImageView imageAdd;
    @BindView(R.id.edit_notes)
    EditText editNotes;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.switch_notify_me)
    SwitchCompat switchNotifyMe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_meetin_link)
    EditText editMeetinLink;
    private ArrayList<MediaData> mMediaDatas;
    /**
     * Numeric notify-me setting sent with the event; it is kept in step with the label shown in
     * textNotifyMe through the AppConstants lookup maps.
     */
    private int notifyValue;
    private Integer editPosition;

    private NewEventMediaAdapter adapter;
    private Uri eventImagePath;
    private DownloadCompleteReciever downloadCompleteReciever = new DownloadCompleteReciever();
    private boolean isPublicEventByDefault;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and bind must run before setUpToolbar and getIntentData, because both
        // write into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_no_meetin);
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();

    }

    private void setUpToolbar() {
        setTitle(null);
        // This title is temporary: getIntentData runs next and always replaces it with the add or
        // edit string.
        textToolbarTitle.setText("Add MeetIn'".toUpperCase());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            // Hides the keyboard before going back so it does not stay open over the previous
            // screen.
            AppUtils.hideKeyboard(this);
            onBackPressed();
        });

    }

    private void getIntentData() {
        // A "data" extra means edit mode. Without one, the event keeps its fresh EventData and the
        // title is fixed to "No Meetin' Day" and locked.
        if (getIntent().hasExtra("data")) {
            textToolbarTitle.setText(getString(R.string.edit_event).toUpperCase());
            isEdit = true;
            // Replaces the default EventData, so the id and invitees of the existing event go
            // along with every later save.
            mEventData = (EventData) getIntent().getSerializableExtra("data");
            showEditView(mEventData);

        } else {
            textToolbarTitle.setText(getString(R.string.add_event).toUpperCase());
            showDefaultDateAndTime();
            editEventTitle.setText("No Meetin' Day");
            editEventTitle.setEnabled(false);

        }

    }

    private void showEditView(EventData mEventData) {

        // Optional text fields are copied only when they hold text, so empty values leave the
        // layout's own text in place.
        if (!TextUtils.isEmpty(mEventData.getTitle())) {
            editEventTitle.setText(mEventData.getTitle());
        }
        if (!TextUtils.isEmpty(mEventData.getAddress())) {
            editEventLocation.setText(mEventData.getAddress());
        }
        if (!TextUtils.isEmpty(mEventData.getMeetInLink())) {
            editMeetinLink.setText(mEventData.getMeetInLink());
        }
        notifyValue = mEventData.getNotifyMe();
        // getNotifyValueById maps the stored number to its display label, the reverse of the
        // lookup used in onNotifyMeTapped.
        textNotifyMe.setText(AppConstants.getNotifyValueById().get(notifyValue));
        textStartDate.setText(SimpleDateFormatter.getEditEventDateFormat(mEventData.getStartDate()));
        // Each filled date and time is turned black, the colour that validate treats as
        // acceptable.
        textStartDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textEndDate.setText(SimpleDateFormatter.getEditEventDateFormat(mEventData.getEndDate()));
        textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textStartTime.setText(SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime()));
        textStartTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textEndTime.setText(SimpleDateFormatter.getAppTimeFormat(mEventData.getEndTime()));
        textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        // Type 1 is shown as "Public" and any other value as "Private", matching how
        // validateEventData maps the label back to 1 or 0.
        textMeetinType.setText(mEventData.getType() == 1 ? "Public" : "Private");

        if (!TextUtils.isEmpty(mEventData.getDescription())) {
            editNotes.setText(mEventData.getDescription());
        }
        // Invitee avatars are drawn only when the event already has invitees; otherwise both
        // images keep their layout visibility.
        if (mEventData.getInvitees() != null && mEventData.getInvitees().size() > 0) {
            check(mEventData);
        }

    }

    @OnClick(R.id.edit_event_location)
    void locationTapped() {
        Intent intent = new Intent(this, MapActivity.class);
        // Sends the whole event so the map screen can return it with the chosen address filled in.
        intent.putExtra("data", mEventData);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form keeps its current values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOCATION:
                    if (data != null) {
                        // The returned object replaces mEventData completely, not just its
                        // address.
                        mEventData = (EventData) data.getSerializableExtra("data");
                        editEventLocation.setText(mEventData.getAddress());
                    }
                    break;
                case REQUEST_CONTACT:
                    mEventData = (EventData) data.getSerializableExtra("data");
                    // Redraws the invitee avatars from the invitee list the contact screen
                    // returned.
                    check(mEventData);
                    break;


            }
        }
    }

    @OnClick(R.id.text_notify_me)
    void onNotifyMeTapped() {
        // The dialog returns a label. getNotifyValue turns it back into the number stored in
        // notifyValue, and the current value goes to the dialog.
        DialogNotifyMe.showCustomDialog(this, (type) -> {
            notifyValue = AppConstants.getNotifyValue().get(type);
            textNotifyMe.setText(type);
        }, notifyValue);
    }

    @OnClick(R.id.text_meetin_type)
    void onMeetInTypeTapped() {

        // When this flag is set, the type stays as it is and no option dialog opens.
        if (isPublicEventByDefault) {
            return;
        }
        ArrayList<String> meetInTypeOptions = AppConstants.getMeetInTypeOptions();
        OptionDialog dialog = new OptionDialog(selectedVal -> {
            textMeetinType.setText(selectedVal);
        }, meetInTypeOptions);
        dialog.show(getSupportFragmentManager(), dialog.getTag());

    }


    private void showDefaultDateAndTime() {
        // Add-mode defaults: start is now, and the end is the same date at 11:59 PM. These end
        // values keep their default colour, so validate passes them unless a later picker turns
        // them red.
        textStartDate.setText(SimpleDateFormatter.getCurrentDate());
        textStartTime.setText(SimpleDateFormatter.getCurrentTime());
        textEndDate.setText(textStartDate.getText().toString());
        textEndTime.setText("11:59 PM");
    }

    @OnClick(R.id.text_start_date)
    void onStartDateTapped() {
        openDatePicker(textStartDate);
    }

    @OnClick(R.id.text_start_time)
    void onStartTimeTapped() {
        // A start time can only be picked after a start date exists; "None" is the placeholder
        // text for an unset field.
        if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
        } else {
            openTimePicker(textStartTime);
        }

    }

    /**
     * The parameter hides the field of the same name, but the start-date field is what gets passed
     * in. Picking a start date also copies it into the end date and then checks the range again.
     */
    private void openDatePicker(TextView textStartDate) {
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(date -> {
            textStartDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textStartDate.setText(SimpleDateFormatter.getEventDateFormat(date));
            // The end date follows the start date, so a user who changes only the start date gets
            // a same-day range.
            textEndDate.setText(textStartDate.getText().toString());
            validateDateAndUpdateUI();
        }, false);

        myDatePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * The start date currently shown is parsed and given to the picker as its third argument.
     */
    private void openEndDatePicker(TextView textEndDate) {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(date -> {
            textEndDate.setText(SimpleDateFormatter.getEventDateFormat(date));
            // The range is checked only once an end time is set, because the check needs all four
            // date and time strings.
            if (!textEndTime.getText().toString().equals("None")) {
                if (isValidDateDiff() && !isPastTime()) {
                    textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                    textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                } else {
                    textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                    textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                }
            }

        }, false, SimpleDateFormatter.getStringToDate(textStartDate.getText().toString()));
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    private void openTimePicker(TextView textView) {
        // The parameter only supplies the picker's starting value; the chosen time is always
        // written to textStartTime.
        MyTimePickerDialog myTimePickerDialog = new MyTimePickerDialog(timeTapped -> {
            textStartTime.setText(SimpleDateFormatter.getEventTimeFormat(timeTapped));
            textStartTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            // Both end fields turn red when the range check fails. validate later refuses to save
            // while either one is red.
            if (isValidDateDiff() && !isPastTime()) {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            } else {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            }
        }, textView.getText().toString());

        myTimePickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    private void openEndTimePicker(TextView textEndTime) {
        // The chosen end time replaces the text, and then the range is checked against the current
        // start date, start time and end date.
        MyTimePickerDialog myTimePickerDialog = new MyTimePickerDialog(date -> {
            textEndTime.setText(SimpleDateFormatter.getEventTimeFormat(date));
            if (isValidDateDiff() && !isPastTime()) {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            } else {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            }

        }, textEndTime.getText().toString());
        myTimePickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Passes the four displayed strings to getDateDifference; the range counts as valid only when
     * the result is 5 or more.
     */
    private boolean isValidDateDiff() {
        long days = SimpleDateFormatter.getDateDifference(textStartDate.getText().toString(), textStartTime.getText().toString(), textEndDate.getText().toString(), textEndTime.getText().toString());
        return days >= 5;
    }

    private boolean isPastTime() {
        // Each side is built as "date time" from the displayed text, e.g. "<start date> 09:00 AM",
        // in whatever format the pickers wrote.
        String startDate =
                textStartDate.getText().toString()
                        + " " + textStartTime.getText().toString();
        String endDate =
                textEndDate.getText().toString() +
                        " " + textEndTime.getText().toString();

        // The end fields stay black only when this returns false together with a valid difference.
        return SimpleDateFormatter.checkNewDateAndTime(startDate, endDate);

    }

    @OnClick(R.id.image_add)
    void addPersona() {

        // Without a network the contact screen is not opened and a snackbar explains why.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }

        Intent intent = new Intent(this, AddContactActivity.class);
        intent.putExtra("data", mEventData);
        startActivityForResult(intent, REQUEST_CONTACT);

    }


    /**
     * Draws up to two invitee avatars. One list holds invitees that are connections (shown with
     * their photo), the other phone-book contacts (shown with a placeholder icon). Both images are
     * hidden first, so each call starts from a clean state.
     */
    private void check(EventData eventData) {
        imageFirst.setVisibility(View.GONE);
        imageSecond.setVisibility(View.GONE);
        ArrayList<ConnectUserData> summary = new ArrayList<>();
        ArrayList<ConnectUserData> phoneBookContacts = EventManager.getInstance().getConnectByContact(eventData.getInvitees());
        ArrayList<ConnectUserData> filter = EventManager.getInstance().getConnectAsInvitees(eventData.getInvitees());
        // With both kinds present, the first image gets the last connection and the second gets
        // the first phone-book contact. E.g. 2 connections and 3 contacts show connection #2 and a
        // phone-book icon.
        if (filter.size() > 0 && phoneBookContacts.size() > 0) {
            // This inner check always passes here, because filter.size() > 0 was just tested.
            if (filter.size() >= 1) {

                summary.add(filter.get(filter.size() - 1));
                summary.add(phoneBookContacts.get(0));
                imageFirst.setVisibility(View.VISIBLE);
                imageSecond.setVisibility(View.VISIBLE);

                // A connection's photo loads only when it has a profile path; otherwise the image
                // keeps whatever it already shows.
                if (!TextUtils.isEmpty(summary.get(0).getProfileUrlPath())) {
                    imageFirst.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                    imageFirst.setBorderWidth(2);
                    // The photo URL is BASE_URL plus "UserProfile/Photo/" plus the stored path,
                    // with the user placeholder shown while loading or on failure.
                    ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + summary.get(0).getProfileUrlPath(), imageFirst, R.drawable.ic_user_ph, true);
                }
                imageSecond.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                imageSecond.setImageResource(R.drawable.ic_phonebook_placeholder_red);

            }

        } else if (filter.size() > 0 && phoneBookContacts.size() == 0) {
            // A single connection goes in the second slot and the first stays hidden, so one
            // avatar always sits in the same place.
            if (filter.size() == 1) {
                imageSecond.setVisibility(View.VISIBLE);
                imageSecond.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                if (!TextUtils.isEmpty(filter.get(filter.size() - 1).getProfileUrlPath())) {
                    ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + filter.get(filter.size() - 1).getProfileUrlPath(), imageSecond, R.drawable.ic_user_ph, true);
                }
            } else if (filter.size() >= 2) {
                imageFirst.setVisibility(View.VISIBLE);
                imageFirst.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                imageFirst.setBorderWidth(2);
                imageSecond.setVisibility(View.VISIBLE);
                imageSecond.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                if (!TextUtils.isEmpty(filter.get(filter.size() - 2).getProfileUrlPath())) {
                    ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + filter.get(filter.size() - 2).getProfileUrlPath(), imageFirst, R.drawable.ic_user_ph, true);
                }
                if (!TextUtils.isEmpty(filter.get(filter.size() - 1).getProfileUrlPath())) {
                    ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + filter.get(filter.size() - 1).getProfileUrlPath(), imageSecond, R.drawable.ic_user_ph, true);
                }

            }

        } else if (phoneBookContacts.size() > 0 && filter.size() == 0) {
            // Phone-book contacts have no photo, so every slot they fill gets the red phone-book
            // placeholder.
            if (phoneBookContacts.size() == 1) {
                imageSecond.setVisibility(View.VISIBLE);
                imageSecond.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                imageSecond.setImageResource(R.drawable.ic_phonebook_placeholder_red);

            } else if (phoneBookContacts.size() >= 2) {
                imageFirst.setVisibility(View.VISIBLE);
                imageSecond.setVisibility(View.VISIBLE);

                imageFirst.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
                imageFirst.setBorderWidth(2);
                imageFirst.setImageResource(R.drawable.ic_phonebook_placeholder_red);

                imageSecond.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                imageSecond.setImageResource(R.drawable.ic_phonebook_placeholder_red);

            }

        } else if (phoneBookContacts.size() == 0 && filter.size() == 0) {
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.GONE);

        }

    }


    @OnClick(R.id.text_save)
    void onSaveTapped() {
        // The keyboard is hidden before checks run, so snackbars are not covered.
        AppUtils.hideKeyboard(this);
        validateEventData();

    }


    private void validateEventData() {
        String title = editEventTitle.getText().toString().trim();
        String location = editEventLocation.getText().toString();
        String startDate = textStartDate.getText().toString();
        String endDate = textEndDate.getText().toString();
        String timeFrom = textStartTime.getText().toString();
        String timeTo = textEndTime.getText().toString();
        // The notify-me text is read here, but the value saved is the notifyValue field.
        textNotifyMe.getText().toString();
        // mEventData is changed only when every check passes; a failed check leaves the previous
        // values untouched.
        if (validate(title, location, startDate, endDate, timeFrom, timeTo)) {

            mEventData.setTitle(title);
            // An empty location is stored as null, not as an empty string.
            mEventData.setAddress(TextUtils.isEmpty(location) ? null : location);
            // Dates and times are turned from display format into the format the server expects
            // before sending.
            mEventData.setStartDate(SimpleDateFormatter.postNewAppDateFormat(startDate));
            mEventData.setEndDate(SimpleDateFormatter.postNewAppDateFormat(endDate));
            mEventData.setStartTime(SimpleDateFormatter.postEventTimeFormat(timeFrom));
            mEventData.setEndTime(SimpleDateFormatter.postEventTimeFormat(timeTo));
            // Any label other than exactly "Public" is saved as type 0.
            mEventData.setType(textMeetinType.getText().toString().equals("Public") ? 1 : 0);
            mEventData.setDescription(editNotes.getText().toString().trim());
            mEventData.setNotifyMe(notifyValue);
            mEventData.setMeetInLink(editMeetinLink.getText().toString().trim());
            // Marks the event with the No Meetin' Day template, whatever the title holds.
            mEventData.setEventTemplateType(MeetinTemplateEnum.NO_MEETIN_DAY.getType());
            showConfirmDialog(mEventData);
        }
    }

    private void showConfirmDialog(EventData mEventData) {

        DialogEventConfirm.showCustomDialog(this, new DialogEventConfirm.DialogListener() {
            @Override
            public void onConfirm(boolean isUpdated) {
                // The slot check runs only when the dialog reports a confirmed choice; otherwise
                // nothing is sent and the form stays open.
                if (isUpdated) {
                    checkTimeSlot(mEventData);
                }
            }
        }, mEventData.getType(), isEdit);

    }

    private void checkTimeSlot(EventData eventData) {
        // Stops before showing progress, so no spinner is left running when offline.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        EventSlotData eventSlotData = new EventSlotData();
        // The slot request is built from the field mEventData, with its id (unset for a new
        // event), date range, times and invitees.
        eventSlotData.setEventId(mEventData.getId());
        eventSlotData.setStartDate(mEventData.getStartDate());
        eventSlotData.setEndDate(mEventData.getEndDate());
        eventSlotData.setStartTime(mEventData.getStartTime());
        eventSlotData.setEndTime(mEventData.getEndTime());
        eventSlotData.setInvitees(mEventData.getInvitees());

        DataManager.getInstance().checkEventTimeSlotStatus(EventSlotDataMessageResponse.class, eventSlotData, new DataManager.DataManagerListener<EventSlotDataMessageResponse>() {
            @Override
            public void onSuccess(EventSlotDataMessageResponse response) {
                ProgressHelper.stop();
                // A null response stops the flow silently after the spinner is gone; nothing is
                // saved.
                if (response == null) return;
                // A message in the response means a time slot conflict, and the user has to
                // decide; no message means the event is saved right away.
                if (response.getMessage() != null) {
                    showTimeSlotErrorPopuUp(mEventData, response);

                } else {
                    saveEvent(mEventData);
                }

            }


            @Override
            public void onError(Object object) {
                ProgressHelper.stop();
                // Server and network errors go to ErrorManager, which reports them against the
                // root view; the form stays editable.
                new ErrorManager(NoEventDayActivity.this, root, object).handleErrorResponse();
            }
        });


    }

    private void showTimeSlotErrorPopuUp(EventData eventData, EventSlotDataMessageResponse response) {
        // A conflict popup with three outcomes: confirm saves anyway, the neutral button lists the
        // conflicting users, and dismiss does nothing, so the event is not saved.
        PopUpHelper.showTimeSlotPopUp(this, response.getMessage(), new PopUpHelper.PopUpListener() {
            @Override
            public void onConfirm(boolean isConfirmed) {
                saveEvent(eventData);
            }

            @Override
            public void onDismiss(boolean isCancle) {

            }

            @Override
            public void onNeutralTapped() {
                showConflictUser(eventData, response);
            }
        });
    }

    private void showConflictUser(EventData eventData, EventSlotDataMessageResponse response) {
        // Shows the conflicting users from the slot response; confirming there also saves despite
        // the conflict.
        new DialogshowConflictUser().showCustomDialog(this, new DialogshowConflictUser.DialogListener() {
            @Override
            public void onConfirm() {
                saveEvent(eventData);
            }
        }, response.getData().getConflictsUsers());
    }

    private void saveEvent(EventData eventData) {
        // Checked again because time can pass while the conflict dialogs are open.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }

        // Sets the app-wide updated flag before the request is sent, so it is set even if the
        // request then fails.
        MyApplication.getInstance().setUpdated(true);

        // Edit mode sends an update of the field mEventData; add mode posts it as a new event.
        if (isEdit) {
            updateEvent(mEventData);
        } else {
            addEventWithMedia(mEventData);
        }

    }


    private void addEventWithMedia(EventData eventData) {
        ProgressHelper.start(this);
        // A new event is posted with an empty inclusion id list.
        eventData.setIdsIncludeForAddition(new ArrayList<>());
        DataManager.getInstance().postEvents(eventData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse model) {
                ProgressHelper.stop();
                EventData data = model.getData();
                // The server's copy of the event is marked CREATED before it is returned to the
                // caller.
                data.setUserEventType(UserEventTypeEnum.CREATED.getType());
                finishActivity(data);
            }


            @Override
            public void onError(Object object) {
                ProgressHelper.stop();
                new ErrorManager(NoEventDayActivity.this, root, object).handleErrorResponse();
            }
        });
    }

    private boolean validate(String title, String location, String startDate, String endDate, String timeFrom, String timeTo) {
        // Checks run in order and stop at the first failure, with one snackbar each: title, the
        // four "None" placeholders, then the red end fields.
        if (TextUtils.isEmpty(title.trim())) {
            SnackBarHelper.show(root, getString(R.string.enter_event_title));
            return false;
        } else if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
            return false;
        } else if (textEndDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_end_date));
            return false;
        } else if (textStartTime.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_time_from));
            return false;
        } else if (textEndTime.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_time_to));
            return false;
        } else if (textEndDate.getCurrentTextColor() == getResources().getColor(R.color.colorRed) || textEndTime.getCurrentTextColor() == getResources().getColor(R.color.colorRed)) {
            SnackBarHelper.show(root, "Please select valid end date or end time");
            return false;
        }
        return true;
    }

    private void finishActivity(EventData eventData) {
        // The saved event goes to the events EventManager with the edit flag before the result is
        // returned.
        com.b2c.module.events.EventManager.checkAndUpdate(eventData, isEdit);
        Intent intent = new Intent();
        // The caller gets the saved event under "data" with RESULT_OK, and the screen closes.
        intent.putExtra("data", eventData);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    @Override
    protected void onDestroy() {

        super.onDestroy();


    }

    private void updateEvent(EventData eventData) {
        ProgressHelper.start(this);
        // An update sends an empty exclusion list and a null inclusion list.
        eventData.setIdsExcludeForDeletion(new ArrayList<>());
        eventData.setIdsIncludeForAddition(null);
        DataManager.getInstance().updateEvents(eventData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                ProgressHelper.stop();
                // Also asks the calendar to refresh, which happens only for updates and not for
                // new events.
                MyApplication.getInstance().setUpdateCalendar(true);
                finishActivity(response.getData());
            }

            @Override
            public void onError(Object object) {
                ProgressHelper.stop();
                new ErrorManager(NoEventDayActivity.this, root, object).handleErrorResponse();
            }
        });
    }




    @OnClick(R.id.text_end_date)
    void onEndDateTapped() {

    }

    /**
     * Same range check the start-date picker uses: both end fields are black when the difference
     * is 5 or more and isPastTime is false, and red otherwise.
     */
    private void validateDateAndUpdateUI() {
        if (isValidDateDiff() && !isPastTime()) {
            textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        } else {
            textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
        }
    }


    @OnClick(R.id.text_end_time)
    void onEndTimeTapped() {

    }
}
