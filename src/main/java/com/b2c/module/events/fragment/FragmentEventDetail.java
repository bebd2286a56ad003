/*
 * Shows one event fetched by its URL path and keeps the screen, the host activity and the shared
 * event caches in step with what the user does on it. onCreateView reads the path and the calendar
 * flag from the host EventDetailActivity and starts getEventDetail. On success that stores the
 * event in mEventData and in the activity, then calls updateUI to fill every section and rebuild
 * the options menu. RSVP taps, the more-options dialog, edits and follow-ups post to the server or
 * open another activity. Their results come back through postRSVP or onActivityResult, which
 * replace or change mEventData and refresh the screen. Success paths also raise MyApplication
 * update flags and may close the activity.
 */
package com.b2c.module.events.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.MediaStatusEnum;
import com.b2c.common.MeetinTemplateEnum;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogDelete;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.RsvpData;
import com.b2c.model.addEvent.TagDataObject;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.common.RSVPEnum;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.events.activities.InviteeListActivity;
import com.b2c.module.events.adapter.EventsMediaAdapter;
import com.b2c.module.events.adapter.InviteeImageStackAdapter;
import com.b2c.module.mom.MoMActivity;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.DownloadCompleteReciever;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleOverlapItemDecoration;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

/**
 * The fragment only works inside EventDetailActivity: several methods cast getActivity() to it and
 * read or write its isCalledFromCalender, eventUrlPath and eventData fields, and under any other
 * host those casts throw ClassCastException.
 */
public class FragmentEventDetail extends Fragment implements AppConstants {

    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.image_check)
    ImageView imageCheck;
    @BindView(R.id.image_not_going)
    ImageView imageNotGoing;
    @BindView(R.id.image_copy_desc)
    ImageView imageCopyDesc;
    @BindView(R.id.image_copy_meetin_link)
    ImageView imageCopyMeetInLink;
    @BindView(R.id.recycler_media)
    RecyclerView recyclerMedia;
    @BindView(R.id.text_no_media)
    TextView textNoMedia;
    @BindView(R.id.recycle_connects)
    RecyclerView recyclerConnects;
    /**
     * Copied once from the host activity in onCreateView; postRSVP uses it to choose between
     * updating the calendar caches and the suggestion caches after an RSVP succeeds.
     */
    private boolean isCalledFromCalender;
    @BindView(R.id.constraint_share)
    LinearLayout constraintShare;
    @BindView(R.id.constraint_more_option)
    LinearLayout constraintMoreOption;
    @BindView(R.id.constraint_not_going)
    LinearLayout constraintNotGoing;
    @BindView(R.id.contraint_going)
    LinearLayout contraintGoing;
    @BindView(R.id.text_parent_link)
    TextView textParentLink;
    @BindView(R.id.text_child_link)
    TextView textChildLink;
    @BindView(R.id.text_created_by)
    TextView textCreatedBy;
    @BindView(R.id.text_event_type)
    TextView textEventType;
    @BindView(R.id.text_event_title)
    TextView textEventTitle;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_notify_me)
    TextView textNotifyMe;
    @BindView(R.id.text_location)
    TextView textLocation;
    @BindView(R.id.text_description)
    ReadMoreTextView textDescription;
    @BindView(R.id.text_meetin_link)
    TextView textMeetinLink;
    @BindView(R.id.text_no_invitee_label)
    TextView textNoInviteeLabel;
    @BindView(R.id.text_going_label)
    TextView textGoingLabel;
    @BindView(R.id.text_not_going_label)
    TextView textNotGoingLabel;
    @BindView(R.id.text_not_specified_tags)
    TextView textNotSpecifiedTags;
    @BindView(R.id.chip_tags)
    ChipGroup chipTags;
    @BindView(R.id.constraint_data)
    ConstraintLayout constraintData;
    @BindView(R.id.constraint_tags)
    ConstraintLayout constraintTags;

    private EventsMediaAdapter adapter;
    /**
     * mEventData is the event currently on screen and stays null until the first fetch succeeds,
     * which is why onCreateOptionsMenu checks it before use.
     */
    private EventData mEventData, oldEventData;
    private MenuItem menuItem;
    /**
     * Registered in onCreateView and unregistered in onDestroy, so the two calls must stay paired
     * on the same activity.
     */
    private DownloadCompleteReciever downloadCompleteReciever = new DownloadCompleteReciever();

    /**
     * Request codes that onActivityResult switches on; a result with any other code, or one
     * without RESULT_OK, is ignored.
     */
    private static final int REQUEST_EDIT_EVENT = 1001;
    private static final int REQUEST_ADD_MOM = 1002;
    private String rsvptext;

    public FragmentEventDetail() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meetin_detail, container, false);
        // Binding must happen before anything touches the annotated fields, including the
        // callbacks started by getEventDetail a few lines below.
        ButterKnife.bind(this, view);
        Log.e("On Create view", "onCreateView");
        // Without this the framework never calls onCreateOptionsMenu, and the edit item could not
        // be shown.
        setHasOptionsMenu(true);
        requireActivity().registerReceiver(downloadCompleteReciever, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        isCalledFromCalender = ((EventDetailActivity) getActivity()).isCalledFromCalender;
        getEventDetail(((EventDetailActivity) getActivity()).eventUrlPath);
        return view;
    }

    private void getEventDetail(String urlPath) {
        // Without a network only a snackbar appears; constraintData is not made visible on this
        // path.
        if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
        } else {
            // The progress indicator started here is stopped in both the success and the error
            // callback.
            ProgressHelper.start(getActivity());
            DataManager.getInstance().getEventByUrlPath(urlPath, EventData.class, new DataManager.DataManagerListener<EventData>() {
                @Override
                public void onSuccess(EventData tClass) {
                    ProgressHelper.stop();
                    constraintData.setVisibility(View.VISIBLE);
                    // The fetched object is shared by reference with the activity's eventData
                    // field, so setter changes made later to mEventData also show there until
                    // mEventData is reassigned.
                    mEventData = tClass;
                    ((EventDetailActivity) getActivity()).eventData = mEventData;
                    oldEventData = mEventData;
                    updateUI(mEventData);
                }

                @Override
                public void onError(Object object) {
                    ProgressHelper.stop();
                    new ErrorManager(getActivity(), root, object).handleErrorResponse();
                }
            });
        }
    }

    private void updateUI(EventData mData) {
        // Invalidating makes the framework call onCreateOptionsMenu again, so the edit item's
        // visibility is recomputed from the new data.
        getActivity().invalidateOptionsMenu();

        // Only the public template changes the toolbar title; other templates keep whatever title
        // the activity already set.
        if(mData.getEventTemplateType() == MeetinTemplateEnum.PUBLIC.getType()) {
            ((EventDetailActivity) getActivity()).updateToolbarTitle("EVENT DETAILS");
        }

        // If the organiser or its name is missing, the created-by text is left as it was.
        if (mData.getOrganiserData() != null && !TextUtils.isEmpty(mData.getOrganiserData().getName())) {
            // Type 0 picks the private label and any other value the public one.
            String type = mData.getType() == 0 ? getString(R.string.private_event) : getString(R.string.public_event);
            textCreatedBy.setText(type + ", Created By " + mData.getOrganiserData().getName());
        }

        // A link is shown only when its path is non-null and the linked event is not flagged
        // deleted; an empty path still counts as present.
        textParentLink.setVisibility(mData.getParentEventUrlPath() != null && !mData.isParentEventIsDeleted() ? View.VISIBLE : View.GONE);
        textChildLink.setVisibility(mData.getChildEventUrlPath() != null && !mData.isChildEventIsDeleted() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(mData.getTitle()))
            textEventTitle.setText(mData.getTitle());
        else
            textEventTitle.setText("");
        String type = mData.getType() == 0 ? getString(R.string.private_event) : getString(R.string.public_event);
        textEventType.setText(type);

        // A null list and an empty list both lead to the no-media label.
        if (mData.getMediaDatas() != null && mData.getMediaDatas().size() > 0) {
            textNoMedia.setVisibility(View.GONE);
            recyclerMedia.setVisibility(View.VISIBLE);
            setAdapter(mData.getMediaDatas());
        } else {
            textNoMedia.setVisibility(View.VISIBLE);
            recyclerMedia.setVisibility(View.GONE);
        }

        // The date is set only when both a start date and a start time are present. Otherwise it
        // shows as not specified.
        if (!TextUtils.isEmpty(mData.getStartDate()) && !TextUtils.isEmpty(mData.getStartTime()))
            textDate.setText(SimpleDateFormatter.getNewEventDetailDateFormat(mData.getStartDate()));
        else
            textDate.setText(getString(R.string.not_specified));

        // The time range needs both ends; a start time with no end time shows not specified.
        if (!TextUtils.isEmpty(mData.getStartTime()) && !TextUtils.isEmpty(mData.getEndTime())) {
            String startTime = SimpleDateFormatter.getAppTimeFormat(mData.getStartTime());
            String endTime = SimpleDateFormatter.getAppTimeFormat(mData.getEndTime());
            textTime.setText(startTime + "-" + endTime);
        } else {
            textTime.setText(getString(R.string.not_specified));
        }


        if (!TextUtils.isEmpty(mData.getAddress()))
            textLocation.setText(mData.getAddress());
        else
            textLocation.setText(getString(R.string.not_specified));
        // The notify-me id looks up its label. An id missing from the map gives null, which the
        // TextView shows as empty.
        textNotifyMe.setText(AppConstants.getNotifyValueById().get(mData.getNotifyMe()));

        if (!TextUtils.isEmpty(mData.getDescription())) {
            imageCopyDesc.setVisibility(View.VISIBLE);
            // The text is trimmed and a trailing space is appended; the copy button copies the raw
            // model value instead.
            textDescription.setText(mData.getDescription().trim() + " ");
        } else {
            imageCopyDesc.setVisibility(View.GONE);
            textDescription.setText(getString(R.string.no_description_added));
        }

        if (!TextUtils.isEmpty(mData.getMeetInLink())) {
            imageCopyMeetInLink.setVisibility(View.VISIBLE);
            textMeetinLink.setText(mData.getMeetInLink().trim() + " ");
        } else {
            imageCopyMeetInLink.setVisibility(View.GONE);
            textMeetinLink.setText(getString(R.string.not_specified));
        }

        // getInvitees() is used without a null check, so the model must supply a list, possibly
        // empty.
        if (mData.getInvitees().size() == 0) {
            textNoInviteeLabel.setVisibility(View.VISIBLE);
            recyclerConnects.setVisibility(View.GONE);
        } else {
            recyclerConnects.setVisibility(View.VISIBLE);
            textNoInviteeLabel.setVisibility(View.GONE);
            setStackUserAdapter(mData.getInvitees());
        }

        textGoingLabel.setText(getString(R.string.going_count, mData.getGoingCount()));
        // For the user's own event both RSVP buttons are greyed and disabled; for any other event
        // handleOtherEventRSVP applies the going highlight and the finished check. This part and
        // the tags below read mEventData rather than mData; every caller passes mEventData, so
        // they agree.
        if (EventManager.getInstance().getEventRowRSVPText(mEventData).equals(RSVPEnum.MY_EVENT.getName())) {
            rsvptext= RSVPEnum.MY_EVENT.getName();
            disableGoingView();
            disableNotGoingView();
        }else{
            rsvptext=EventManager.getInstance().getEventRowRSVPText(mEventData);
            handleOtherEventRSVP(EventManager.getInstance().getEventRowRSVPText(mEventData));
        }

        // As with invitees, getTags() must return a list, possibly empty.
        if (mEventData.getTags().size() == 0) {
            chipTags.setVisibility(View.GONE);
            textNotSpecifiedTags.setVisibility(View.VISIBLE);
        } else {
            chipTags.setVisibility(View.VISIBLE);
            textNotSpecifiedTags.setVisibility(View.GONE);
            addChips(mEventData.getTags(),chipTags);
        }
    }

    private void setAdapter(ArrayList<MediaData> mediaDatas) {
        // Media with ERROR status are dropped before display, but updateUI decides the no-media
        // label from the full list, so a list holding only errored items shows an empty strip.
        ArrayList<MediaData> mediaDataList = EventManager.getInstance().getMediaDatasExcludeStatus(mediaDatas, MediaStatusEnum.ERROR);
        adapter = new EventsMediaAdapter(getActivity(), mediaDataList);
        recyclerMedia.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.recycle_horizontal_divider_drawable);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        // addItemDecoration adds another decoration on each call rather than replacing one, and
        // updateUI runs after every fetch and RSVP, so this flag keeps a single divider; the
        // decoration built on later calls is discarded.
        if (!isAddedDivider) {
            isAddedDivider = true;
            recyclerMedia.addItemDecoration(dividerItemDecoration);
        }
        recyclerMedia.setAdapter(adapter);
    }

    /**
     * Per-instance flags recording that each RecyclerView already has its decoration; nothing
     * resets them.
     */
    private boolean isAddedDivider;
    private boolean isAddedStackDivider;

    private void setStackUserAdapter(ArrayList<ConnectUserData> connectList) {
        // A new adapter is built on every call; tapping any avatar, whatever its position, opens
        // the full invitee list with the current event under "data".
        InviteeImageStackAdapter inviteeStackAdapter = new InviteeImageStackAdapter(getActivity(), connectList, EventManager.getInstance().getConnectStack(mEventData), new InviteeImageStackAdapter.OnItemClicked() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), InviteeListActivity.class);
                intent.putExtra("data", mEventData);
                startActivity(intent);
            }
        });
        recyclerConnects.setHasFixedSize(true);
        if (!isAddedStackDivider) {
            isAddedStackDivider = true;
            recyclerConnects.addItemDecoration(new RecycleOverlapItemDecoration());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerConnects.setLayoutManager(layoutManager);
        recyclerConnects.setAdapter(inviteeStackAdapter);

    }

    /**
     * The grey label colour doubles as the disabled marker: onNotGoingTapped returns early when it
     * sees it, so the colour must change together with the enabled flag.
     */
    private void disableNotGoingView() {
        constraintNotGoing.setEnabled(false);
        textNotGoingLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorGrey));
        imageNotGoing.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColorGrey), PorterDuff.Mode.SRC_IN);
    }

    /**
     * onGoingTapped checks only for pink-red, so the grey set here blocks taps through
     * setEnabled(false) alone.
     */
    private void disableGoingView() {
        contraintGoing.setEnabled(false);
        textGoingLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorGrey));
        imageCheck.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColorGrey), PorterDuff.Mode.SRC_IN);

    }

    /**
     * The highlight is applied first and the finished check may then override it; a GOING answer
     * on a finished event ends up grey, not pink-red. The going button's enabled flag is not set
     * here; postRSVP restores it after a request.
     */
    private void handleOtherEventRSVP(String rsvpText) {
        if (rsvpText.equals(RSVPEnum.GOING.getName())) {
            updateGoingView(true);
        } else {
            updateGoingView(false);
        }

        if (EventManager.getInstance().isEventFinished(mEventData)) {
            disableGoingView();
            disableNotGoingView();
        } else {
            constraintNotGoing.setEnabled(true);
            textNotGoingLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
            imageNotGoing.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Pink-red marks the user as going, and onGoingTapped reads that same colour to skip repeat
     * requests.
     */
    private void updateGoingView(boolean doHighlight) {
        textGoingLabel.setTextColor(ContextCompat.getColor(getContext(), doHighlight ? R.color.colorPinkRed : R.color.colorBlack));
        imageCheck.setColorFilter(ContextCompat.getColor(getContext(), doHighlight ? R.color.colorPinkRed : R.color.colorBlack), PorterDuff.Mode.SRC_IN);
    }


    @OnClick(R.id.contraint_going)
    void onGoingTapped() {
        // An already-going tap sends nothing. Disabling before posting blocks repeated taps until
        // postRSVP re-enables the view on no network, success or error.
        if (textGoingLabel.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.colorPinkRed))
            return;
        contraintGoing.setEnabled(false);
        postRSVP(RSVPEnum.GOING.getStatus(), mEventData.getId(), contraintGoing);
    }

    @OnClick(R.id.constraint_not_going)
    void onNotGoingTapped() {
        // A grey label means the button was disabled for the user's own or a finished event, so
        // the tap is ignored.
        if (textNotGoingLabel.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.textColorGrey))
            return;
        constraintNotGoing.setEnabled(false);
        postRSVP(RSVPEnum.NOT_GOINT.getStatus(), mEventData.getId(), constraintNotGoing);
    }

    /**
     * The passed view is re-enabled on every outcome, so callers can disable it before calling.
     */
    private void postRSVP(int status, String id, final View view) {
        if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
            view.setEnabled(true);
            SnackBarHelper.show(root, getString(R.string.internet_error));
        } else {
            RsvpData data = new RsvpData();
            data.setEventId(id);
            data.setRsvpResponse(status);
            DataManager.getInstance().postRSVP(data, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
                @Override
                public void onSuccess(MessageDataResponse response) {
                    // From the calendar, both refresh flags are raised and the cached event is
                    // replaced; a not-going answer also removes every cached copy with that id and
                    // closes the screen.
                    if (isCalledFromCalender) {
                        MyApplication.getInstance().setUpdated(true);
                        MyApplication.getInstance().setUpdateCalendar(true);
                        EventManager.getInstance().updateEventByEventData(response.getData());
                        if (status == RSVPEnum.NOT_GOINT.getStatus()) {
                            EventManager.getInstance().deleteAllEventById(response.getData());
                            getActivity().finish();
                        }
                    } else {
                        // From elsewhere, only suggestion copies are updated; a not-going answer
                        // removes the suggestion and raises just the general update flag before
                        // closing.
                        EventManager.getInstance().updateAllSuggestionEventsData(response.getData());
                        if (status == RSVPEnum.NOT_GOINT.getStatus()) {
                            MyApplication.getInstance().setUpdated(true);
                            EventManager.getInstance().deleteMySuggestedEventById(response.getData());
                            getActivity().finish();
                        }
                    }

                    // finish() only schedules the close, so these lines still run after it and
                    // redraw the closing screen with the server's event.
                    mEventData = response.getData();
                    updateUI(mEventData);
                    view.setEnabled(true);
                }

                @Override
                public void onError(Object object) {
                    view.setEnabled(true);
                    ProgressHelper.stop();
                    new ErrorManager(getActivity(), root, object).handleErrorResponse();
                }
            });
        }
    }


    @OnClick(R.id.constraint_more_option)
    void onMoreTapped() {
        showMoreOptionDialog();
    }

    private void showMoreOptionDialog() {
        ArrayList<String> moreOptionsData = EventManager.getInstance().getUpdatedMoreOptionForEvent(mEventData);
        // The dialog hands back the label string the user picked.
        OptionDialog optionDialog = new OptionDialog(value -> handleDialogClick(value), moreOptionsData);
        optionDialog.show(getFragmentManager(), optionDialog.getTag());
    }

    private void handleDialogClick(String value) {
        // Labels are matched by exact text, so the strings from getUpdatedMoreOptionForEvent must
        // be identical, including the apostrophe in "Delete MeetIn'"; any other label does
        // nothing.
        switch (value) {
            case "Copy URL Link":
                // The link is the base URL followed directly by the path, with no separator added.
                AppUtils.copyText(getActivity(), mEventData.getEventBaseUrl() + mEventData.getEventUrlPath());
                Toast.makeText(getActivity(), "url copied", Toast.LENGTH_SHORT).show();
                break;
            case "Delete MeetIn'":
                showDeletePopUp();
                break;
            case "Create Follow-Up":
                Intent intent = new Intent(getActivity(), MoMActivity.class);
                intent.putExtra("is_called_from", "Called_from_event_detail");
                intent.putExtra("data", mEventData);
                // The created follow-up comes back in the REQUEST_ADD_MOM branch of
                // onActivityResult.
                startActivityForResult(intent, REQUEST_ADD_MOM);
                break;
            case "Interested":
                // textEventTitle is passed only as the view postRSVP re-enables; nothing disables
                // it beforehand.
                postRSVP(RSVPEnum.INTERESTED.getStatus(), mEventData.getId(), textEventTitle);
                break;
            default:
                break;
        }
    }

    private void showDeletePopUp() {
        DialogDelete.showCustomDialog(getActivity(), new DialogDelete.DialogListener() {
            @Override
            public void onConfirm(boolean isDeleted) {
                // The confirm callback ignores its isDeleted argument and always deletes the event
                // on screen.
                deleteEvent(mEventData.getId(), mEventData);
            }
        });
    }

    private void deleteEvent(String id, final EventData eventData) {
        if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
        } else {
            ProgressHelper.start(getActivity());
            DataManager.getInstance().deleteEvent(id, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
                @Override
                public void onSuccess(MessageDataResponse response) {
                    ProgressHelper.stop();
                    // Cached copies are removed using the id from the response plus the local
                    // object, and both flags are raised before the screen closes.
                    EventManager.getInstance().deleteEventByEventId(response.getData().getId(), eventData);
                    MyApplication.getInstance().setUpdated(true);
                    MyApplication.getInstance().setUpdateCalendar(true);
                    getActivity().finish();
                }

                @Override
                public void onError(Object object) {
                    ProgressHelper.stop();
                    new ErrorManager(getActivity(), root, object).handleErrorResponse();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; for RESULT_OK, data must be non-null and carry a "data"
        // extra, or the cast lines below throw.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_EVENT:
                    MyApplication.getInstance().setUpdateCalendar(true);
                    MyApplication.getInstance().setUpdated(true);

                    // The edited event replaces the shown one, is written back to all caches and
                    // redrawn.
                    mEventData = (EventData) data.getSerializableExtra("data");
                    EventManager.getInstance().updateAllEventsData(mEventData);
                    updateUI(mEventData);
                    break;
                case REQUEST_ADD_MOM:
                    EventData returnData = (EventData) data.getSerializableExtra("data");
                    // Only the child link changes: no refetch or full redraw happens, and the new
                    // path comes from the returned follow-up, so tapping the link then fetches it.
                    mEventData.setChildEventIsDeleted(false);
                    mEventData.setChildEventUrlPath(returnData.getEventUrlPath());
                    textChildLink.setVisibility(View.VISIBLE);
                    MyApplication.getInstance().setUpdateCalendar(true);
                    MyApplication.getInstance().setUpdated(true);
                    break;
            }
        }
    }

    @OnClick(R.id.text_parent_link)
    void onTitleTapped() {
        // The fetch uses its argument, so setting the activity's path afterwards still loads the
        // parent; the field then names the event on screen, and a recreated view reloads it rather
        // than the first event.
        getEventDetail(mEventData.getParentEventUrlPath());
        ((EventDetailActivity) getActivity()).eventUrlPath = mEventData.getParentEventUrlPath();
    }

    @OnClick(R.id.text_child_link)
    void onChildTapped() {
        // Same order as the parent link: fetch the child path, then record it in the activity.
        getEventDetail(mEventData.getChildEventUrlPath());
        ((EventDetailActivity) getActivity()).eventUrlPath = mEventData.getChildEventUrlPath();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
        menuItem = menu.findItem(R.id.menu_edit);

        // Edit shows only once data is loaded, the event is the user's own and its start still
        // allows editing; before the first fetch it stays hidden until updateUI invalidates the
        // menu.
        if (mEventData != null && EventManager.getInstance().getEventRowRSVPText(mEventData).equals(RSVPEnum.MY_EVENT.getName()) && isValidEventForEdit()) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private boolean isValidEventForEdit() {
        // Joins the edit-format date and the app-format time with a space; only a positive result
        // from the check allows editing.
        return SimpleDateFormatter.isValidEventForEdit(SimpleDateFormatter.getEditEventDateFormat(mEventData.getStartDate()) + " " + SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime())) > 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            Intent intent = new Intent(getActivity(), NewAddEventActivity.class);
            // The edit screen receives "action_type" set to "edit" plus the current event, and its
            // result returns through REQUEST_EDIT_EVENT.
            intent.putExtra("action_type", "edit");
            intent.putExtra("data", mEventData);
            startActivityForResult(intent, REQUEST_EDIT_EVENT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.constraint_share)
    void onShareTapped() {
        openShareActivity();
    }

    private void openShareActivity() {
        Intent intent = new Intent(getActivity(), ShareProfileActivity.class);
        // The share screen receives message text built by EventManager rather than the event
        // object.
        intent.putExtra("event_data", EventManager.getInstance().getNewShareMessage(mEventData));
        startActivity(intent);

    }

    @OnClick(R.id.image_copy_meetin_link)
    void onLinkCopyTapped() {
        // Copies the displayed text, which includes the trailing space updateUI appends.
        AppUtils.copyText(getActivity(), textMeetinLink.getText().toString());
        Toast.makeText(getActivity(), "link copied", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.image_copy_desc)
    void onDescCopyTapped() {
        // Copies the raw model description, without the trim and trailing space shown in the view.
        AppUtils.copyText(getActivity(), mEventData.getDescription());
        Toast.makeText(getActivity(), "description copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered on the same activity in onCreateView.
        requireActivity().unregisterReceiver(downloadCompleteReciever);
    }


    private void addChips(ArrayList<TagDataObject> selectedTagData, ChipGroup chipTags) {
        // Clearing first keeps repeated updateUI calls from stacking duplicate chips.
        chipTags.removeAllViews();
        // The spacing argument is in pixels.
        chipTags.setChipSpacingVertical(20);
        for (int i = 0; i < selectedTagData.size(); i++) {
            Chip chip = new Chip(getContext());
            chip.setCloseIconVisible(false);
            String tag = selectedTagData.get(i).getTagName();
            chip.setText(tag);
            chip.setCloseIconVisible(false);
            // Chip ids are the list indexes, 0, 1, 2 and so on.
            chip.setId(i);
            chip.setChipBackgroundColorResource(R.color.colorPinkRed);
            chip.setTextAppearance(R.style.chipTextStyle_White);
            // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so each chip sizes to its
            // text.
            chipTags.addView(chip, -2, -2);
            chip.setOnCloseIconClickListener(view -> chipTags.removeView(chip));
        }
    }
}
