/*
 * Lists events in rows showing the title, start date, start and end times and the organiser's
 * photo, and hands a tapped event back to the calling screen. The adapter keeps the list it is
 * given, and each holder reads it by position. A tap puts the event into an Intent, sets it as the
 * result and finishes the activity. The context must be an AppCompatActivity, and the caller
 * receives the event only if it started this screen for a result.
 */
package com.b2c.module.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.addEvent.EventData;
import com.b2c.util.ImageHelper;
import com.b2c.util.SimpleDateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectEventAdapter extends RecyclerView.Adapter<SelectEventAdapter.ViewHolder>
    implements AppConstants {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<EventData> mEventDatas;

    public SelectEventAdapter(Context context, ArrayList<EventData> eventData) {
        this.mContext = context;
        mEventDatas = eventData;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SelectEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the RecyclerView as parent for its layout params but is not
        // attached to it here.
        View view = mLayoutInflater.inflate(R.layout.row_item_select_event, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelectEventAdapter.ViewHolder holder, int position) {
        holder.bindData(mEventDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mEventDatas.size();
    }

    /**
     * Not static, so each holder can use the adapter's context and event list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_event_name) TextView textEventName;
        @BindView(R.id.image_user) CircleImageView imageUser;
        @BindView(R.id.text_date) TextView textDate;
        @BindView(R.id.text_time) TextView textTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(EventData data) {
            // The title is trimmed before the check, so a title made only of spaces leaves the
            // name view unset.
            if (!TextUtils.isEmpty(data.getTitle().trim())) {
                textEventName.setText(data.getTitle().trim());
            }
            // Each field is set only when its source string is non-empty; the strings go to
            // SimpleDateFormatter unchanged.
            if (!TextUtils.isEmpty(data.getStartDate())) {
                textDate.setText(SimpleDateFormatter.getEventDetailDateFormat(data.getStartDate()));
            }
            // Both times must be present; the two formatted values are joined as "start - end",
            // and with only one of them the time view is not set.
            if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime())) {
                textTime.setText(SimpleDateFormatter.getAppTimeFormat(data.getStartTime()) + " - " + SimpleDateFormatter.getAppTimeFormat(data.getEndTime()));
            }
            // The photo loads only when an organiser and its photo path both exist; otherwise the
            // view shows the placeholder.
            if (data.getOrganiserData() != null && !TextUtils.isEmpty(data.getOrganiserData().getProfileUrlPath())) {
                // The photo URL is BASE_URL, then "UserProfile/Photo/", then the organiser's path;
                // ic_user_ph is also passed to the image loader.
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + data.getOrganiserData().getProfileUrlPath(), imageUser, R.drawable.ic_user_ph, true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
        }

        /**
         * The position is read at tap time with getAdapterPosition.
         */
        @OnClick(R.id.root)
        void onItemTapped() {
            // No target is set: the Intent only carries the event back, and finishing right after
            // setResult delivers it with RESULT_OK to the screen that started this one.
            Intent intent = new Intent();
            // The event travels under the "data" key, as a Serializable EventData.
            intent.putExtra("data", mEventDatas.get(getAdapterPosition()));
            ((AppCompatActivity) mContext).setResult(Activity.RESULT_OK, intent);
            ((AppCompatActivity) mContext).finish();
        }
    }
}
