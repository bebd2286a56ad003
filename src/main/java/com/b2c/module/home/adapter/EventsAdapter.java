/*
 * Lists suggested events in a RecyclerView and lets the user respond to them. onBindViewHolder
 * hands each EventData to ViewHolder.bindData, which fills in the texts and images and highlights
 * the going or interested control according to the RSVP text from EventManager. A tap on either
 * control posts an RSVP through DataManager. When the reply arrives, the event is found again by
 * id, replaced and the row rebound, and the list is passed to MyApplication's suggestion list. The
 * options dialog offers sharing, copying the event link, or a not-going RSVP that removes the row
 * and then reloads the whole list from the server.
 */
package com.b2c.module.home.adapter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.RsvpData;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.model.profile.MediaData;
import com.b2c.module.common.RSVPEnum;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.home.FeedActivity;
import com.b2c.module.home.fragment.HomeFragment;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.util.AppUtils;
import com.b2c.util.ImageHelper;
import com.b2c.util.SimpleDateFormatter;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> implements AppConstants, AppConfigurations {

    /**
     * The activity is used for inflating rows, reading colours and strings, starting screens and
     * showing the options dialog.
     */
    private FeedActivity mContext;
    private HomeFragment mFragmentContext;
    /**
     * The constructor stores the caller's list itself, not a copy, and every RSVP result and
     * reload changes it in place.
     */
    private ArrayList<EventData> mEventDatas;
    private LayoutInflater mLayoutInflater;


    public EventsAdapter(FeedActivity context, ArrayList<EventData> eventDatas) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mEventDatas = eventDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.row_item_home_events, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(mEventDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mEventDatas.size();
    }

    /**
     * The holder is an inner, non-static class so that its handlers can read mContext and
     * mEventDatas and call the adapter's notify methods.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_event)
        ImageView imageEvent;
        @BindView(R.id.image_event_creator)
        CircleImageView imageEventCreator;
        @BindView(R.id.text_event_name)
        TextView textEventName;
        @BindView(R.id.text_created_by)
        TextView textCreatedBy;
        @BindView(R.id.text_event_date)
        TextView textEventDate;
        @BindView(R.id.text_interseted)
        TextView textInterseted;
        @BindView(R.id.guideline1)
        Guideline guideline1;
        @BindView(R.id.image_check)
        ImageView imageCheck;
        @BindView(R.id.text_going)
        TextView textGoing;
        @BindView(R.id.image_more)
        ImageView imageMore;
        @BindView(R.id.image_star)
        ImageView imageStar;
        @BindView(R.id.text_intersetd_label)
        TextView textIntersetdLabel;
        @BindView(R.id.text_going_label)
        TextView textGoingLabel;
        @BindView(R.id.constraint_interested)
        ConstraintLayout constraintInterested;
        @BindView(R.id.contraint_going)
        ConstraintLayout constraintGoing;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field and wires the @OnClick methods through
            // EventsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Title, organiser, date and pictures are reset first, then written only when the source
         * value is non-empty.
         */
        public void bindData(EventData eventData) {

            // Holders are recycled, so without this reset a row whose event has no title or
            // organiser would keep the text and pictures of the event it showed before.
            textEventName.setText("");
            textCreatedBy.setText("");
            textEventDate.setText("");
            imageEventCreator.setImageResource(R.drawable.ic_user_ph);
            imageEvent.setImageResource(R.drawable.app_background);

            if (!TextUtils.isEmpty(eventData.getTitle())) {
                textEventName.setText(eventData.getTitle());
            }

            if (eventData.getOrganiserData() != null) {

                if (!TextUtils.isEmpty(eventData.getOrganiserData().getName())) {
                    textCreatedBy.setText("Created by " + eventData.getOrganiserData().getName());
                }

                if (!TextUtils.isEmpty(eventData.getOrganiserData().getProfileUrlPath())) {

                    // The avatar URL is BASE_URL followed by "UserProfile/Photo/" and the
                    // organiser's path. ic_user_ph stays as the placeholder while loading and on
                    // failure.
                    ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" +
                                    eventData.getOrganiserData().getProfileUrlPath(), imageEventCreator,
                            R.drawable.ic_user_ph, true);

                }
            }

            // The date is shown only when both the date and the time are present, formatted into
            // the event_date_time_value string.
            if (!TextUtils.isEmpty(eventData.getStartDate()) && !TextUtils.isEmpty(eventData.getStartTime())) {
                textEventDate.setText(mContext.getString(R.string.event_date_time_value,
                        SimpleDateFormatter.getAppDateFormat(eventData.getStartDate()),
                        SimpleDateFormatter.getAppTimeFormat(eventData.getStartTime())));
            }

            // Prepending "" turns the count into text. Passing a bare int to setText would treat
            // it as a string resource id.
            textInterseted.setText("" + eventData.getInterestedCount());
            textGoing.setText("" + eventData.getGoingCount());

            // Only the first media item is used, and only when it is an image; otherwise
            // app_background from the reset stays in place.
            if (eventData.getMediaDatas() != null && eventData.getMediaDatas().size() > 0) {
                MediaData mediaData = eventData.getMediaDatas().get(0);
                if (mediaData.isImage()) {
                    ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserMedia/Stream/" + mediaData.getId(),
                            imageEvent, R.drawable.app_background, true);
                }

            }

            // Recomputing the highlight on every bind keeps recycled rows from showing another
            // event's RSVP state.
            handleOtherEventRSVP(EventManager.getInstance().getEventRowRSVPText(eventData));

        }

        @OnClick(R.id.constraint_more_option)
        void onMoreTapped() {
            showDialog(getAdapterPosition());
        }

        @OnClick(R.id.image_event)
        void onImageTapped() {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an item, for example because it
            // was just removed; indexing with it (-1) would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(mContext, EventDetailActivity.class);
            intent.putExtra("screen_type", "not_edit");
            intent.putExtra("data", mEventDatas.get(position));
            // The activity is started for a result so that FeedActivity receives the reply under
            // REQUEST_EVENT_DETAIL_FROM_SUGGESTION.
            mContext.startActivityForResult(intent, REQUEST_EVENT_DETAIL_FROM_SUGGESTION);
        }

        @OnClick(R.id.constraint_interested)
        void onInterestedTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // A blue count, set by updateInterestedView(true), marks this response as already
            // chosen, so tapping it again sends nothing.
            if (textInterseted.getCurrentTextColor() == ContextCompat.getColor(mContext,
                    R.color.colorBlue)) {
                return;
            }

            // The control stays disabled while its request is in flight, and postRSVP enables it
            // again on success or error, so a second tap cannot send a duplicate request.
            if (!constraintInterested.isEnabled()) {
                return;
            }
            constraintInterested.setEnabled(false);
            postRSVP(RSVPEnum.INTERESTED.getStatus(), mEventDatas.get(position).getId(),
                    position, constraintInterested);
        }

        @OnClick(R.id.contraint_going)
        void onGoingTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (textGoing.getCurrentTextColor() == ContextCompat.getColor(mContext,
                    R.color.colorBlue)) {
                return;
            }

            if (!constraintGoing.isEnabled()) {
                return;
            }
            constraintGoing.setEnabled(false);
            postRSVP(RSVPEnum.GOING.getStatus(), mEventDatas.get(position).getId(),
                    position, constraintGoing);
        }

        /**
         * Sends an RSVP for one event. On success the event returned by the server replaces the
         * entry with the same id, the row is rebound and the shared suggestion list is updated. On success
         * or error, the tapped view is enabled again.
         */
        private void postRSVP(int status, String id, int pos, View view) {

            RsvpData rsvpData = new RsvpData();
            rsvpData.setEventId(id);
            rsvpData.setRsvpResponse(status);

            DataManager.getInstance().postRSVP(rsvpData, MessageDataResponse.class, new
                    DataManager.DataManagerListener<MessageDataResponse>() {
                        @Override
                        public void onSuccess(MessageDataResponse response) {
                            // The position is looked up by id when the response arrives.
                            int index = findEventPosition(id);
                            // If the list was reloaded or the row removed before the reply
                            // arrived, the id is not found and nothing is replaced, but the list
                            // is still published and the view re-enabled.
                            if (index != RecyclerView.NO_POSITION) {
                                mEventDatas.set(index, response.getData());
                                // Rebinding the row recomputes the highlight from the updated
                                // event, which moves the blue colour to the new response.
                                notifyItemChanged(index);
                            }
                            MyApplication.getInstance().setMySuggestionEvents(mEventDatas);
                            view.setEnabled(true);
                        }

                        @Override
                        public void onError(Object object) {
                            view.setEnabled(true);
                        }
                    });
        }

        /**
         * Leaves at most one of the two controls highlighted. Text equal to GOING's name
         * highlights going and resets interested; any text matching neither name resets both.
         */
        private void handleOtherEventRSVP(String rsvpText) {

            if (rsvpText.equals(RSVPEnum.GOING.getName())) {
                updateGoingView(true);
                updateInterestedView(false);
            } else if (rsvpText.equals(RSVPEnum.INTERESTED.getName())) {
                updateInterestedView(true);
                updateGoingView(false);
            } else {
                updateGoingView(false);
                updateInterestedView(false);
            }
        }

        /**
         * The count, its label and the check icon share one colour. SRC_IN tints only the icon's
         * opaque pixels.
         */
        private void updateGoingView(boolean doHighlight) {
            textGoing.setTextColor(ContextCompat.getColor(mContext, doHighlight ? R.color.colorBlue :
                    R.color.colorBlack));
            textGoingLabel.setTextColor(ContextCompat.getColor(mContext, doHighlight ? R.color.colorBlue :
                    R.color.colorBlack));
            imageCheck.setColorFilter(ContextCompat.getColor(mContext, doHighlight ? R.color.colorBlue :
                            R.color.colorBlack),
                    PorterDuff.Mode.SRC_IN);
        }

        private void updateInterestedView(boolean doHighlight) {

            textInterseted.setTextColor(ContextCompat.getColor(mContext, doHighlight ? R.color.colorBlue :
                    R.color.colorBlack));
            textIntersetdLabel.setTextColor(ContextCompat.getColor(mContext, doHighlight ? R.color.colorBlue :
                    R.color.colorBlack));
            imageStar.setColorFilter(ContextCompat.getColor(mContext, doHighlight ? R.color.colorBlue :
                            R.color.colorBlack),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The lambda captures pos, so the chosen option acts on the position the row had when the
     * dialog opened.
     */
    private void showDialog(int pos) {
        ArrayList<String> options = AppConstants.getOtherEventMoreOptions();
        OptionDialog dialog = new OptionDialog(o -> {
            handleDialogClick(o, pos);
        }, options);
        dialog.show(mContext.getSupportFragmentManager(), dialog.getTag());
    }

    private void handleDialogClick(String s, int pos) {
        // The cases match option labels by exact text. A label that matches no case does nothing.
        switch (s) {
            case "Share":
                Intent intent = new Intent(mContext, ShareProfileActivity.class);
                intent.putExtra("event_data", EventManager.getInstance().getNewShareMessage(mEventDatas.get(pos)));
                mContext.startActivity(intent);
                break;
            case "Copy URL Link":
                // The copied link is the event's base URL followed by its path.
                AppUtils.copyText(mContext, mEventDatas.get(pos).getEventBaseUrl() +
                        mEventDatas.get(pos).getEventUrlPath());
                Toast.makeText(mContext, "url copied", Toast.LENGTH_SHORT).show();
                break;
            case "Not Going":
                postNotInterestedRSVP(RSVPEnum.NOT_GOINT.getStatus(), mEventDatas.get(pos).getId(),
                        pos);
                break;
        }

    }

    private void postNotInterestedRSVP(int status, String id, final int pos) {

        RsvpData rsvpData = new RsvpData();
        rsvpData.setEventId(id);
        rsvpData.setRsvpResponse(status);

        DataManager.getInstance().postRSVP(rsvpData, MessageDataResponse.class, new
                DataManager.DataManagerListener<MessageDataResponse>() {
                    @Override
                    public void onSuccess(MessageDataResponse response) {
                        // The event is looked up by id rather than by pos, because the list may
                        // have changed while the request was pending.
                        int index = findEventPosition(id);
                        if (index != RecyclerView.NO_POSITION) {
                            mEventDatas.remove(index);
                            notifyItemRemoved(index);
                        }
                        // After the removal, the full suggestion list is fetched again, and it
                        // replaces the current contents when it arrives.
                        getEventSuggestions();
                    }

                    @Override
                    public void onError(Object object) {

                    }
                });
    }

    private void getEventSuggestions() {

        // The anonymous TypeToken subclass keeps the generic type ArrayList<EventData>, so the
        // response can be parsed into typed events.
        Type type = new TypeToken<ArrayList<EventData>>() {
        }.getType();
        DataManager.getInstance().getEventSuggestion(type, new DataManager.DataManagerListener<ArrayList<EventData>>() {
            @Override
            public void onSuccess(ArrayList<EventData> response) {
                // A null response leaves the current list as it is.
                if (response != null) {
                    updateAdapter(response);
                }
            }

            @Override
            public void onError(Object object) {

            }
        });

    }

    private void updateAdapter(ArrayList<EventData> datas) {
        // Clearing and refilling keeps the same list object received in the constructor, so the
        // caller's reference sees the new contents. notifyDataSetChanged then rebinds every row.
        mEventDatas.clear();
        mEventDatas.addAll(datas);
        notifyDataSetChanged();
    }

    private int findEventPosition(String id) {
        // This is a linear scan by id, and TextUtils.equals also matches two null ids. With ids
        // [a, b, c], looking up b returns 1, and a missing id returns NO_POSITION (-1).
        for (int i = 0; i < mEventDatas.size(); i++) {
            if (TextUtils.equals(mEventDatas.get(i).getId(), id)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

}
