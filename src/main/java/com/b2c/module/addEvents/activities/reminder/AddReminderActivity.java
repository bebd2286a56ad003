/*
 * Runs a form screen that creates or edits a reminder event from a title, an optional link, a
 * notify-me choice, a start and end date and time, and a Public/Private label, then sends it to
 * the server. Edit mode is decided once, by the presence of the "data" intent extra, which also
 * supplies the EventData the form starts from. The date and time pickers rewrite the four
 * date/time TextViews and paint the end fields red whenever the range fails isValidDateDiff or
 * isPastTime. validate later reads that red colour to block saving. A save goes through validate,
 * a confirm dialog, a server time-slot check, optional conflict pop-ups, and then postEvents or
 * updateEvents, and ends by returning the server's event as a RESULT_OK result.
 */
package com.b2c.module.addEvents.activities.reminder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.MeetinTemplateEnum;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogEventConfirm;
import com.b2c.dialog.DialogNotifyMeForReminder;
import com.b2c.dialog.DialogshowConflictUser;
import com.b2c.dialog.PopUpHelper;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.EventSlotData;
import com.b2c.model.addEvent.EventSlotDataMessageResponse;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.module.events.EventManager;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.MyDatePickerDialog;
import com.b2c.util.MyTimePickerDialog;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;

import java.util.ArrayList;

public class AddReminderActivity extends AppCompatActivity implements AppConstants {

    /**
     * The bound fields are package-private so AddReminderActivity_ViewBinding can assign them
     * directly; they are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_event_title)
    EditText editEventTitle;
    @BindView(R.id.edit_meetin_link)
    EditText editMeetinLink;
    @BindView(R.id.text_notify_me)
    TextView textNotifyMe;
    @BindView(R.id.text_start_date)
    TextView textStartDate;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_date)
    TextView textEndDate;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.view_container_meetin_type)
    View viewContainerMeetinType;
    @BindView(R.id.image_meetin_type)
    ImageView imageMeetinType;
    @BindView(R.id.text_meetin_type)
    TextView textMeetinType;
    @BindView(R.id.root)
    ConstraintLayout root;

    /**
     * True only when the launching intent carried "data". It selects updateEvent over
     * addEventWithMedia, and it is also handed to the confirm dialog and to
     * EventManager.checkAndUpdate.
     */
    private boolean isEdit;
    /**
     * Numeric notify-me choice, shown as a label through AppConstants.getNotifyValueById and read
     * back through getNotifyValue. For a new reminder it stays 0 unless the dialog is used.
     */
    private int notifyValue;
    /**
     * Empty for a new reminder and replaced by the intent's object when editing. validateEventData
     * writes only the form's fields into it, so values such as the id and invitees, which
     * checkTimeSlot sends, come through from the loaded event.
     */
    private EventData mEventData = new EventData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and every later step uses these fields.
        ButterKnife.bind(this);

        setUpToolbar();
        // Runs after setUpToolbar, so the heading chosen here overwrites the one set there.
        getIntentData();
    }

    private void setUpToolbar() {
        // Clears the activity's own title; the visible heading is textToolbarTitle.
        setTitle(null);
        textToolbarTitle.setText("Add Reminder".toUpperCase());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            // Hides the soft keyboard before leaving so it does not stay open after the screen
            // closes.
            AppUtils.hideKeyboard(this);
            onBackPressed();
        });
    }

    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            textToolbarTitle.setText("Edit Reminder".toUpperCase());
            isEdit = true;
            // The extra has to be a Serializable EventData, since the cast fails with
            // ClassCastException for any other type.
            mEventData = (EventData) getIntent().getSerializableExtra("data");
            showEditView(mEventData);
        } else {
            textToolbarTitle.setText("Add Reminder".toUpperCase());
            showDefaultDateAndTime();
        }
        // In edit mode the label comes from the event's type in showEditView; only new reminders
        // get the private string here.
        if (!isEdit) textMeetinType.setText(getResources().getString(R.string.private_type));
    }

    /**
     * The parameter shadows the field and refers to the same object. Stored dates and times are
     * reformatted for display and turned black. Type 1 shows "Public" and any other value shows
     * "Private", which validateEventData maps back the same way.
     */
    private void showEditView(EventData mEventData) {
        if (!TextUtils.isEmpty(mEventData.getTitle())) {
            editEventTitle.setText(mEventData.getTitle());
        }
        if (!TextUtils.isEmpty(mEventData.getMeetInLink())) {
            editMeetinLink.setText(mEventData.getMeetInLink());
        }
        // Keeping the numeric value means a save without reopening the dialog sends the loaded
        // notify setting unchanged.
        notifyValue = mEventData.getNotifyMe();
        textNotifyMe.setText(AppConstants.getNotifyValueById().get(notifyValue));
        textStartDate.setText(SimpleDateFormatter.getEditEventDateFormat(mEventData.getStartDate()));
        textStartDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textEndDate.setText(SimpleDateFormatter.getEditEventDateFormat(mEventData.getEndDate()));
        textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textStartTime.setText(SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime()));
        textStartTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textEndTime.setText(SimpleDateFormatter.getAppTimeFormat(mEventData.getEndTime()));
        textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textMeetinType.setText(mEventData.getType() == 1 ? "Public" : "Private");
    }

    /**
     * The default range runs from now to one hour later. The end date is read from the combined
     * date-time result rather than copied from the start date, so it follows that sum if it
     * crosses to another day.
     */
    private void showDefaultDateAndTime() {
        textStartDate.setText(SimpleDateFormatter.getCurrentDate());
        textStartTime.setText(SimpleDateFormatter.getCurrentTime());

        String dateTime = SimpleDateFormatter.addHourToDateTime(
                textStartDate.getText().toString(), textStartTime.getText().toString());
        textEndDate.setText(SimpleDateFormatter.getEventDateFromAppDateTime(dateTime));
        textEndTime.setText(SimpleDateFormatter.getEventTimeFromAppDateTime(dateTime));
    }

    @OnClick(R.id.text_notify_me)
    void onNotifyMeTapped() {
        // The dialog reports the chosen label, and its id is looked up in getNotifyValue; the
        // current notifyValue is passed in as the dialog's last argument.
        DialogNotifyMeForReminder.showCustomDialog(this, text -> {
            notifyValue = AppConstants.getNotifyValue().get(text);
            textNotifyMe.setText(text);
        }, notifyValue);
    }

    @OnClick(R.id.text_start_date)
    void onStartDateTapped() {
        openDatePicker(textStartDate);
    }

    @OnClick(R.id.text_end_date)
    void onEndDateTapped() {
        // An end date needs a start date first, because openEndDatePicker parses the start date
        // text and passes it to the picker.
        if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
            return;
        }
        openEndDatePicker(textEndDate);
    }

    @OnClick(R.id.text_start_time)
    void onStartTimeTapped() {
        if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
            return;
        }
        openTimePicker(textStartTime);
    }

    @OnClick(R.id.text_end_time)
    void onEndTimeTapped() {
        // End time is gated only on the start time being set, not on either date.
        if (textStartTime.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_time_from));
            return;
        }
        openEndTimePicker(textEndTime);
    }

    /**
     * The parameter hides the field of the same name. Picking a start date also copies it to the
     * end date, so the range starts as a single day, and both turn black; the end fields are then
     * marked red again if the existing end time no longer makes a valid range.
     */
    private void openDatePicker(TextView textStartDate) {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(date -> {
            // Both fields go black first because the end date is overwritten just below, so any
            // earlier red mark belonged to the old range.
            textStartDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

            textStartDate.setText(SimpleDateFormatter.getEventDateFormat(date));
            textEndDate.setText(textStartDate.getText().toString());
            if (!textEndTime.getText().toString().equals("None")
                    && (!isValidDateDiff() || isPastTime())) {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            }
        }, false);
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * The parameter shadows the field. The end fields are recoloured only once an end time exists;
     * until then they keep whatever colour they had.
     */
    private void openEndDatePicker(TextView textEndDate) {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(date -> {
            textEndDate.setText(SimpleDateFormatter.getEventDateFormat(date));

            if (!textEndTime.getText().toString().equals("None")) {
                if (!isValidDateDiff() || isPastTime()) {
                    textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                    textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                } else {
                    textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                    textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                }
            }

        }, false, SimpleDateFormatter.getStringToDate(textStartDate.getText().toString()));
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * textView supplies only the picker's initial time; the callback always writes textStartTime
     * and recomputes the end one hour later.
     */
    private void openTimePicker(TextView textView) {
        MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(time -> {
            textStartTime.setText(SimpleDateFormatter.getEventTimeFormat(time));
            textEndTime.setText(SimpleDateFormatter.addHourToTime(textStartTime.getText().toString()));

            textStartTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));


            // With equal dates the end date is recomputed from the date-time sum, so a late start
            // can carry the end onto the next date. With different dates only the end time moves
            // and the end date keeps its value.
            if (textStartDate.getText().toString().equals(textEndDate.getText().toString())) {
                String dateTime = SimpleDateFormatter.addHourToDateTime(
                        textStartDate.getText().toString(), textStartTime.getText().toString());
                textEndDate.setText(SimpleDateFormatter.getEventDateFromAppDateTime(dateTime));
                textEndTime.setText(SimpleDateFormatter.getEventTimeFromAppDateTime(dateTime));
            } else {
                String timeValue = SimpleDateFormatter.addHourToTime(textStartTime.getText().toString());
                textEndTime.setText(timeValue);
            }
            // Even after the one-hour shift the range can fail, for example when a separately
            // chosen end date lies before the new start, so the colour is recomputed rather than
            // left black.
            if (!isValidDateDiff() || isPastTime()) {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            } else {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            }
        }, textView.getText().toString());
        timePickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * The parameter shadows the field. Only the end time changes; the end date keeps its value and
     * both end fields are recoloured from the new range.
     */
    private void openEndTimePicker(TextView textEndTime) {
        MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(time -> {
            textEndTime.setText(SimpleDateFormatter.getEventTimeFormat(time));
            if (!isValidDateDiff() || isPastTime()) {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            } else {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            }
        }, textEndTime.getText().toString());
        timePickerDialog.show(getSupportFragmentManager(), "timePicker");

    }

    /**
     * True when getDateDifference over the four displayed strings returns at least 5, in whatever
     * unit that helper uses. A result of 4 counts as invalid and paints the end fields red.
     */
    private boolean isValidDateDiff() {
        return SimpleDateFormatter.getDateDifference(
                textStartDate.getText().toString(), textStartTime.getText().toString(),
                textEndDate.getText().toString(), textEndTime.getText().toString()) >= 5;
    }

    /**
     * Joins each date and its time with one space and passes start, then end, to
     * checkNewDateAndTime. A true result is treated as an invalid range by every caller.
     */
    private boolean isPastTime() {
        return SimpleDateFormatter.checkNewDateAndTime(
                textStartDate.getText().toString() + " " + textStartTime.getText().toString(),
                textEndDate.getText().toString() + " " + textEndTime.getText().toString()
        );
    }

    @OnClick(R.id.image_save)
    void onSaveTapped() {
        AppUtils.hideKeyboard(this);
        validateEventData();
    }

    /**
     * Reads the displayed strings and writes them into mEventData, converted to the post formats,
     * only when validate passes. A rejected save therefore leaves the event object untouched.
     */
    private void validateEventData() {

        String title = editEventTitle.getText().toString().trim();
        String startDate = textStartDate.getText().toString();
        String endDate = textEndDate.getText().toString();
        String startTime = textStartTime.getText().toString();
        String endTime = textEndTime.getText().toString();

        if (validate(title)) {
            mEventData.setTitle(title);
            mEventData.setStartDate(SimpleDateFormatter.postNewAppDateFormat(startDate));
            mEventData.setEndDate(SimpleDateFormatter.postNewAppDateFormat(endDate));
            mEventData.setStartTime(SimpleDateFormatter.postEventTimeFormat(startTime));
            mEventData.setEndTime(SimpleDateFormatter.postEventTimeFormat(endTime));

            // Only the exact text "Public" gives type 1; any other label gives 0.
            mEventData.setType(textMeetinType.getText().toString().equals("Public") ? 1 : 0);
            mEventData.setNotifyMe(notifyValue);
            // A blank link is sent as an empty string after trimming, not as null.
            mEventData.setMeetInLink(editMeetinLink.getText().toString().trim());
            // Every event saved from this screen is sent with the reminder template type.
            mEventData.setEventTemplateType(MeetinTemplateEnum.REMINDER.getType());
            showConfirmDialog(mEventData);
        }

    }

    private void showConfirmDialog(EventData mEventData) {
        // Only a confirmation reporting isSuccess true moves on to the slot check; any other
        // result ends the save there.
        DialogEventConfirm.showCustomDialog(this, new DialogEventConfirm.DialogListener() {
            @Override
            public void onConfirm(boolean isSuccess) {
                if (isSuccess) {
                    checkTimeSlot(mEventData);
                }
            }
        }, mEventData.getType(), isEdit);
    }

    /**
     * Builds the slot request from the mEventData field, including the id and invitees that the
     * form does not edit.
     */
    private void checkTimeSlot(EventData eventData) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // Each callback stops this progress indicator first, so it never stays up after a reply.
        ProgressHelper.start(this);

        EventSlotData eventSlotData = new EventSlotData();
        eventSlotData.setEventId(this.mEventData.getId());
        eventSlotData.setStartDate(this.mEventData.getStartDate());
        eventSlotData.setEndDate(this.mEventData.getEndDate());
        eventSlotData.setStartTime(this.mEventData.getStartTime());
        eventSlotData.setEndTime(this.mEventData.getEndTime());
        eventSlotData.setInvitees(this.mEventData.getInvitees());

        DataManager.getInstance().checkEventTimeSlotStatus(EventSlotDataMessageResponse.class, eventSlotData, new DataManager.DataManagerListener<EventSlotDataMessageResponse>() {
            @Override
            public void onSuccess(EventSlotDataMessageResponse response) {
                ProgressHelper.stop();
                // A null response ends the save silently, with no message and no save.
                if (response == null) {
                    return;
                }
                // A non-null message means the slot conflicts and goes to the pop-up; a null
                // message saves straight away.
                if (response.getMessage() != null) {
                    showTimeSlotErrorPopuUp(mEventData, response);
                } else {
                    saveEvent(mEventData);
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                ErrorManager errorManager = new ErrorManager(AddReminderActivity.this, root, response);
                errorManager.handleErrorResponse();
            }
        });

    }

    /**
     * Three outcomes: confirming saves anyway, dismissing drops the save and leaves the form open,
     * and the neutral action lists the conflicting users.
     */
    private void showTimeSlotErrorPopuUp(EventData mEventData, EventSlotDataMessageResponse messageResponse) {
        PopUpHelper.showTimeSlotPopUp(this, messageResponse.getMessage(), new PopUpHelper.PopUpListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                saveEvent(mEventData);
            }

            @Override
            public void onDismiss(boolean isDismiss) {
                //do nothing
            }

            @Override
            public void onNeutralTapped() {
                showConflictUser(mEventData, messageResponse);
            }
        });
    }

    /**
     * Confirming from the conflict list also saves despite the conflicts; the users come from the
     * response's data.
     */
    private void showConflictUser(EventData mEventData, EventSlotDataMessageResponse messageResponse) {
        new DialogshowConflictUser().showCustomDialog(this, new DialogshowConflictUser.DialogListener() {
            @Override
            public void onConfirm() {
                saveEvent(mEventData);
            }
        }, messageResponse.getData().getConflictsUsers());
    }


    /**
     * Connectivity is checked again because this is also reached from the conflict dialogs, after
     * checkTimeSlot's own check.
     */
    private void saveEvent(EventData mEventData) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // This flag is set before the request is sent, so it stays set even if the request later
        // fails.
        MyApplication.getInstance().setUpdated(true);

        if (isEdit) {
            updateEvent(this.mEventData);
        } else {
            addEventWithMedia(this.mEventData);
        }
    }

    /**
     * A new event is sent with an empty addition id list. On success the returned event is tagged
     * CREATED before being handed back to the caller.
     */
    private void addEventWithMedia(EventData mEventData) {
        ProgressHelper.start(this);
        mEventData.setIdsIncludeForAddition(new ArrayList<>());
        DataManager.getInstance().postEvents(mEventData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                ProgressHelper.stop();
                EventData mData = response.getData();
                mData.setUserEventType(UserEventTypeEnum.CREATED.getType());
                finishActivity(mData);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                ErrorManager errorManager = new ErrorManager(AddReminderActivity.this, root, response);
                errorManager.handleErrorResponse();
            }
        });
    }


    /**
     * Passes the event and isEdit to EventManager.checkAndUpdate, then returns it under the same
     * "data" key that getIntentData reads.
     */
    private void finishActivity(EventData eventData) {
        EventManager.checkAndUpdate(eventData, isEdit);
        Intent intent = new Intent();
        intent.putExtra("data", eventData);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * For an edit the exclusion list is set empty and the addition list is set to null, the
     * reverse of what addEventWithMedia does. setUpdateCalendar is raised only after success, and
     * the event is returned without a CREATED tag.
     */
    private void updateEvent(EventData mEventData) {
        ProgressHelper.start(this);
        mEventData.setIdsExcludeForDeletion(new ArrayList<>());
        mEventData.setIdsIncludeForAddition(null);
        DataManager.getInstance().updateEvents(mEventData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                ProgressHelper.stop();
                MyApplication.getInstance().setUpdateCalendar(true);
                finishActivity(response.getData());
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                ErrorManager errorManager = new ErrorManager(AddReminderActivity.this, root, response);
                errorManager.handleErrorResponse();
            }
        });
    }

    /**
     * Checks title, start date, end date, start time, end time, then the range, in that order; the
     * first failure shows its message and stops.
     */
    private boolean validate(String title) {

        if (TextUtils.isEmpty(title.trim())) {
            SnackBarHelper.show(root, getString(R.string.enter_event_title));
            return false;
        }

        if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
            return false;
        }

        if (textEndDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_end_date));
            return false;
        }

        if (textStartTime.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_time_from));
            return false;
        }

        if (textEndTime.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_time_to));
            return false;
        }

        // The range check recomputes nothing: it relies on the pickers having painted an end field
        // red, so any change to how those colours are set changes what can be saved.
        if ((textEndDate.getCurrentTextColor() != getResources().getColor(R.color.colorRed)) &&
                (textEndTime.getCurrentTextColor() != getResources().getColor(R.color.colorRed))) {
            return true;
        }

        SnackBarHelper.show(root, "Please select valid end date or end time");
        return false;
    }
}
