/*
 * Feeds a list of EventData rows to a RecyclerView as calendar rows, in either a my-calendar mode
 * or a reduced mode fixed at construction. getItemViewType maps each row's stored type to 4 or
 * 101. onCreateViewHolder inflates the same row layout for both, into an AwaitingViewHolder or a
 * ViewHolder. onBindViewHolder then has that holder fill the title, time, organiser photo, status
 * label and background color from the row at its position. In my-calendar mode a tap opens an
 * event screen. updateAdapter replaces the rows in place with EventManager's filtered subset and
 * redraws the whole list.
 */
package com.b2c.module.events.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.MeetinTemplateEnum;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.util.ImageHelper;
import com.b2c.util.SimpleDateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NewEventsAdapter extends RecyclerView.Adapter implements AppConstants, AppConfigurations {

    /**
     * Used both to resolve strings and to start the event screens on tap.
     */
    private Activity mContext;
    /**
     * When false, rows hide the title, organiser photo and status label, and taps do nothing.
     */
    private boolean mIsMyCalendar;
    /**
     * The constructor replaces this initial list with its argument, so the adapter shares the
     * caller's list object. updateAdapter clears and refills that same object.
     */
    private ArrayList<EventData> mEventDatas = new ArrayList<>();

    /**
     * A null eventDatas is stored as is and makes getItemCount throw NullPointerException.
     */
    public NewEventsAdapter(Activity context, ArrayList<EventData> eventDatas, boolean isMyCalendar) {

        mContext = context;
        mEventDatas = eventDatas;
        mIsMyCalendar = isMyCalendar;
    }

    // Only view types 4 (awaiting rows) and 101 (regular event rows) are shown
    @Override
    public int getItemViewType(int position) {

        int viewType;
        // For example, a stored type of 4 gives 4, and a stored type of 7 falls to the default and
        // gives 101.
        switch (mEventDatas.get(position).getViewType()) {
            case 4:
                viewType = 4;
                break;
            case 101:
                viewType = 101;
                break;
            // Every other stored type (created, invited, external calendar) is a regular row.
            default:
                viewType = 101;
                break;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both cases inflate new_row_item_calender without attaching it to parent, as RecyclerView
        // requires. Only the holder class differs, and with it the bind and tap rules.
        switch (viewType) {

            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_item_calender, parent, false);
                return new AwaitingViewHolder(view);
            }

            case 101: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_item_calender, parent, false);
                return new ViewHolder(view);
            }

            // getItemViewType returns only 4 or 101, so this branch is not reached for this
            // adapter's own view types.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the same value getItemViewType gave onCreateViewHolder, so the casts hold.
        switch (getItemViewType(position)) {

            case 101: {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindData(position);
                break;
            }

            case 4: {
                AwaitingViewHolder awaitingViewHolder = (AwaitingViewHolder) holder;
                awaitingViewHolder.bindData(position);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Every stored row is rendered. Filtering happens only when updateAdapter refills the
        // list.
        return mEventDatas.size();
    }

    /**
     * Bound through ButterKnife to a single text_title view, which bindData fills with the row's
     * title.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView textTitle;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {

            EventData eventData = mEventDatas.get(position);
            textTitle.setText(eventData.getTitle());
        }
    }

    /**
     * Holder for view type 101. bindData sets or resets the title, time, visibilities and
     * background on every call, so a recycled view never keeps a previous row's title or time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.constraint_root)
        ConstraintLayout constraintRoot;

        @BindView(R.id.text_time)
        TextView textTime;

        @BindView(R.id.text_title)
        TextView textTitle;

        @BindView(R.id.image_user)
        CircleImageView imageOrganiser;

        @BindView(R.id.text_event_rsvp_status)
        TextView textEventRsvpStatus;

        private ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Title and time are set only when present. An empty title, or a missing start or end
         * time, clears the corresponding text.
         */
        void bindData(int position) {

            EventData eventData = mEventDatas.get(position);

            if (!TextUtils.isEmpty(eventData.getTitle()))
                textTitle.setText(eventData.getTitle());
            else
                textTitle.setText("");

            // With both times present, the text is built from the calendar_date_time_value_format
            // resource, with the formatted start time as the first argument and the end time as
            // the second.
            if (!TextUtils.isEmpty(eventData.getStartTime()) && !TextUtils.isEmpty(eventData.getEndTime()))
                textTime.setText(mContext.getString(R.string.calendar_date_time_value_format, SimpleDateFormatter.getAppTimeFormat(eventData.getStartTime()), SimpleDateFormatter.getAppTimeFormat(eventData.getEndTime())));
            else
                textTime.setText("");

            // The organiser photo loads only for a non-empty profile path. Otherwise the image
            // view shows the placeholder.
            if (eventData.getOrganiserData() != null && !TextUtils.isEmpty(eventData.getOrganiserData().getProfileUrlPath()))
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + eventData.getOrganiserData().getProfileUrlPath(), imageOrganiser, R.drawable.ic_user_ph, true);
            else
                imageOrganiser.setImageResource(R.drawable.ic_user_ph);


            // The status label shows only in my-calendar mode for rows where isAnyTask is true.
            // Every other combination sets it to GONE, which frees its space in the layout.
            if (mIsMyCalendar) {

                if (eventData.isAnyTask())
                    textEventRsvpStatus.setVisibility(View.VISIBLE);
                else
                    textEventRsvpStatus.setVisibility(View.GONE);

            } else
                textEventRsvpStatus.setVisibility(View.GONE);

            // Outside my-calendar mode, only the time and the background color stay visible.
            imageOrganiser.setVisibility(mIsMyCalendar ? View.VISIBLE : View.GONE);
            textTitle.setVisibility(mIsMyCalendar ? View.VISIBLE : View.GONE);
            // Color.parseColor throws IllegalArgumentException when the template color is not a
            // recognised form, such as #RRGGBB or a named color.
            constraintRoot.setBackgroundColor(Color.parseColor(eventData.getEventTemplateTypeColor()));
        }

        /**
         * The guards run in order: mode, then a valid position, then the external-calendar type.
         * Only a row that passes all three opens a screen.
         */
        @OnClick(R.id.constraint_root)
        void onItemTapped() {

            if (!mIsMyCalendar)
                return;

            // NO_POSITION means the holder has no current row, for example while the list is
            // changing. Indexing with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            if (mEventDatas.get(getAdapterPosition()).getUserEventType() == UserEventTypeEnum.MY_EXTERNAL_CALENDAR.getType())
                return;

            // EventManager chooses the destination Intent from the template enum. The row's event
            // URL path goes along as an extra for that screen.
            MeetinTemplateEnum meetinTemplateEnum = MeetinTemplateEnum.getEnum(mEventDatas.get(getAdapterPosition()).getEventTemplateType());
            Intent intent = EventManager.getInstance().getIntentByTemplateType(mContext, meetinTemplateEnum);
            intent.putExtra("ccalender_data", mEventDatas.get(getAdapterPosition()).getEventUrlPath());
            mContext.startActivity(intent);
        }
    }

    /**
     * Holder for view type 4. It binds the same layout ids as ViewHolder through its own
     * ButterKnife binding.
     */
    class AwaitingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.constraint_root)
        ConstraintLayout constraintRoot;

        @BindView(R.id.text_time)
        TextView textTime;

        @BindView(R.id.text_title)
        TextView textTitle;

        @BindView(R.id.image_user)
        CircleImageView imageOrganiser;

        @BindView(R.id.text_event_rsvp_status)
        TextView textEventRsvpStatus;

        private AwaitingViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {

            EventData eventData = mEventDatas.get(position);

            if (!TextUtils.isEmpty(eventData.getTitle()))
                textTitle.setText(eventData.getTitle());

            if (!TextUtils.isEmpty(eventData.getStartTime()) && !TextUtils.isEmpty(eventData.getEndTime()))
                textTime.setText(mContext.getString(R.string.calendar_date_time_value_format, SimpleDateFormatter.getAppTimeFormat(eventData.getStartTime()), SimpleDateFormatter.getAppTimeFormat(eventData.getEndTime())));

            // The photo URL is BASE_URL followed by UserProfile/Photo/ and the profile path, so a
            // path of abc.jpg ends the URL with UserProfile/Photo/abc.jpg.
            if (eventData.getOrganiserData() != null && !TextUtils.isEmpty(eventData.getOrganiserData().getProfileUrlPath()))
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + eventData.getOrganiserData().getProfileUrlPath(), imageOrganiser, R.drawable.ic_user_ph, true);

            // Same status rule as in ViewHolder: the label is shown only in my-calendar mode when
            // isAnyTask is true.
            if (mIsMyCalendar) {

                if (eventData.isAnyTask())
                    textEventRsvpStatus.setVisibility(View.VISIBLE);
                else
                    textEventRsvpStatus.setVisibility(View.GONE);

            } else
                textEventRsvpStatus.setVisibility(View.GONE);

            imageOrganiser.setVisibility(mIsMyCalendar ? View.VISIBLE : View.GONE);
            textTitle.setVisibility(mIsMyCalendar ? View.VISIBLE : View.GONE);
            // Parses the template color as ViewHolder does, and throws on a string that isn't a
            // recognised color.
            constraintRoot.setBackgroundColor(Color.parseColor(eventData.getEventTemplateTypeColor()));
        }

        /**
         * Checks the mode and the position as ViewHolder does, then opens the template screen for
         * every user event type.
         */
        @OnClick(R.id.constraint_root)
        void onItemTapped() {

            if (!mIsMyCalendar)
                return;

            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            MeetinTemplateEnum meetinTemplateEnum = MeetinTemplateEnum.getEnum(mEventDatas.get(getAdapterPosition()).getEventTemplateType());
            Intent intent = EventManager.getInstance().getIntentByTemplateType(mContext, meetinTemplateEnum);
            intent.putExtra("ccalender_data", mEventDatas.get(getAdapterPosition()).getEventUrlPath());
            mContext.startActivity(intent);
        }
    }

    /**
     * Binds the same five views as the other row holders. Its tap opens EventDetailActivity, not a
     * screen chosen by template type.
     */
    class InvitedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.constraint_root)
        ConstraintLayout constraintRoot;

        @BindView(R.id.text_time)
        TextView textTime;

        @BindView(R.id.text_title)
        TextView textTitle;

        @BindView(R.id.image_user)
        CircleImageView imageOrganiser;

        @BindView(R.id.text_event_rsvp_status)
        TextView textEventRsvpStatus;

        private InvitedViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the title, time, photo and status label under the same presence and mode rules as
         * AwaitingViewHolder.bindData.
         */
        void bindData(int position) {

            EventData eventData = mEventDatas.get(position);

            if (!TextUtils.isEmpty(eventData.getTitle()))
                textTitle.setText(eventData.getTitle());

            if (!TextUtils.isEmpty(eventData.getStartTime()) && !TextUtils.isEmpty(eventData.getEndTime()))
                textTime.setText(mContext.getString(R.string.calendar_date_time_value_format, SimpleDateFormatter.getAppTimeFormat(eventData.getStartTime()), SimpleDateFormatter.getAppTimeFormat(eventData.getEndTime())));

            if (eventData.getOrganiserData() != null && !TextUtils.isEmpty(eventData.getOrganiserData().getProfileUrlPath()))
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + eventData.getOrganiserData().getProfileUrlPath(), imageOrganiser, R.drawable.ic_user_ph, true);

            if (mIsMyCalendar) {

                if (eventData.isAnyTask())
                    textEventRsvpStatus.setVisibility(View.VISIBLE);
                else
                    textEventRsvpStatus.setVisibility(View.GONE);

            } else
                textEventRsvpStatus.setVisibility(View.GONE);

            // In reduced mode the organiser photo and title collapse, leaving the time as the only
            // visible text.
            imageOrganiser.setVisibility(mIsMyCalendar ? View.VISIBLE : View.GONE);
            textTitle.setVisibility(mIsMyCalendar ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.constraint_root)
        void onItemTapped() {

            if (!mIsMyCalendar)
                return;

            // The destination is EventDetailActivity whatever the template type. The URL path goes
            // under the same extra key the other holders use.
            Intent intent = new Intent(mContext, EventDetailActivity.class);
            intent.putExtra("ccalender_data", mEventDatas.get(getAdapterPosition()).getEventUrlPath());
            mContext.startActivity(intent);
        }
    }

    /**
     * Replaces the rows with the subset EventManager keeps for userEventType, then redraws every
     * row. The list passed to the constructor changes too, because it is the same object.
     */
    public void updateAdapter(ArrayList<EventData> detailEventData, UserEventTypeEnum userEventType) {

        // The copy is taken before clear, so passing the adapter's own list does not empty the
        // source before it is filtered. A null detailEventData throws NullPointerException here.
        ArrayList<EventData> eventDatas = new ArrayList<>(detailEventData);
        mEventDatas.clear();
        mEventDatas.addAll(EventManager.getInstance().getFilteredEventByEventType(eventDatas, userEventType));
        // Rebinds every row and gives RecyclerView no information about which items changed.
        notifyDataSetChanged();
    }
}
