/*
 * Shows suggested events as rows with a header image or label, title, organiser and start
 * date-time. The adapter keeps the list reference it was given and reads rows from it by position.
 * Each ViewHolder fills its views in bindData. A row tap opens the event detail screen for a
 * result, while the going and not-going icons pass the current adapter position to the
 * OnOptionTapped callback given at construction.
 */
package com.b2c.module.more.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.util.ImageHelper;
import com.b2c.util.SimpleDateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EventSuggestionAdapter extends RecyclerView.Adapter<EventSuggestionAdapter.ViewHolder> implements AppConstants {


    /**
     * Receives the two attendance choices for a row; each call carries the adapter position at the
     * moment of the tap.
     */
    public interface OnOptionTapped {
        void onGoingTapped(int position);

        void onNotGoingTapped(int position);
    }

    private List<EventData> mDatas;
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    private OnOptionTapped mOnOptionTapped;

    /**
     * The Activity is needed because the row tap uses startActivityForResult, and it also supplies
     * the inflater and strings.
     */
    public EventSuggestionAdapter(Activity context, ArrayList<EventData> datas, OnOptionTapped onOptionTapped) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        mOnOptionTapped = onOptionTapped;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params resolve, while attachToRoot false leaves
        // attaching to RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.row_item_events_suggestions, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        EventData model = mDatas.get(i);
        viewHolder.bindData(model);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.image_event_creator)
        CircleImageView imageEvent;
        @BindView(R.id.text_event_name)
        TextView textEventName;
        @BindView(R.id.text_created_by)
        TextView textCreatedBy;
        @BindView(R.id.text_event_date)
        TextView textEventDate;
        @BindView(R.id.text_image_icon)
        TextView textImageIcon;


        private ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        private void bindData(EventData eventData) {

            // An empty or null title leaves the text the recycled row already had.
            if (!TextUtils.isEmpty(eventData.getTitle()))
                textEventName.setText(eventData.getTitle());

            // Cleared first, so a row whose event has no organiser or an empty organiser name
            // shows nothing rather than an earlier event's creator.
            textCreatedBy.setText("");
            if (eventData.getOrganiserData() != null) {
                if (!TextUtils.isEmpty(eventData.getOrganiserData().getName())) {
                    textCreatedBy.setText("Created by " + eventData.getOrganiserData().getName());
                }
            }


            // The date line needs both start date and start time. If either is empty the date text
            // is left empty.
            textEventDate.setText("");
            // The date and time are each reformatted, then combined through the
            // event_date_time_value string resource.
            if (!TextUtils.isEmpty(eventData.getStartDate()) && !TextUtils.isEmpty(eventData.getStartTime()))
                textEventDate.setText(mContext.getString(R.string.event_date_time_value,
                        SimpleDateFormatter.getAppDateFormat(eventData.getStartDate()),
                        SimpleDateFormatter.getAppTimeFormat(eventData.getStartTime())));

            // Only the first media item decides the header. If it is an image, it is streamed from
            // BASE_URL plus "UserMedia/Stream/" plus its id; for example, id 42 gives
            // "UserMedia/Stream/42". A non-image first item, an empty list or a null list all give
            // the same grey fill with a text label.
            if (eventData.getMediaDatas() != null && eventData.getMediaDatas().size() > 0) {
                if (eventData.getMediaDatas().get(0).isImage()) {
                    // The label overlay is hidden only when a real image is shown; every other
                    // path makes it visible again, which matters for recycled rows.
                    textImageIcon.setVisibility(View.GONE);
                    ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserMedia/Stream/" + eventData.getMediaDatas().get(0).getId(), imageEvent, R.drawable.app_background, false);
                } else {
                    textImageIcon.setVisibility(View.VISIBLE);
                    imageEvent.setImageResource(R.color.colorGrey80);
                    textImageIcon.setText(mContext.getString(R.string.meetin));
                }
            } else {
                textImageIcon.setVisibility(View.VISIBLE);
                imageEvent.setImageResource(R.color.colorGrey80);
                textImageIcon.setText(mContext.getString(R.string.meetin));
            }


        }


        @OnClick(R.id.root)
        void onItemTapped() {
            // Only the event's URL path travels in the intent, under "deeplink_data", not the
            // EventData object.
            Intent intent = new Intent(mContext, EventDetailActivity.class);
            intent.putExtra("deeplink_data", mDatas.get(getAdapterPosition()).getEventUrlPath());
            // The request code lets the hosting activity recognise this result when the detail
            // screen closes.
            mContext.startActivityForResult(intent, REQUEST_EVENT_DETAIL_FROM_SUGGESTION);

        }

        @OnClick(R.id.image_not_going)
        void onNotGoingTapped() {
            // Each icon reports its own choice, with the current adapter position; the list itself
            // is left unchanged here.
            mOnOptionTapped.onNotGoingTapped(getAdapterPosition());
        }

        @OnClick(R.id.image_going)
        void onAddGoingTapped() {
            mOnOptionTapped.onGoingTapped(getAdapterPosition());
        }
    }
}
