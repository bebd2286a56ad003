/*
 * Shows an event's activity feed as rows, reading entries straight from the TrackerData list given
 * to the constructor. RecyclerView requests rows by position, and bindData fills the activity and
 * date text from the entry at that index. imageUser and root are bound to the row, but bindData
 * does not set them.
 */
package com.b2c.module.events.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.model.tracker.TrackerData;
import com.b2c.util.MentionHelper;
import com.b2c.util.SimpleDateFormatter;
import com.borjabravo.readmoretextview.ReadMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TrackerAdapter extends RecyclerView.Adapter<TrackerAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Feed entries as given to the constructor. Positions index directly into this list.
     */
    public ArrayList<TrackerData> mDatas;
    private Context mContext;

    public TrackerAdapter(Context mContext, ArrayList<TrackerData> trackerDataList) {
        this.mContext = mContext;
        mDatas = trackerDataList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_tracker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_date)
        TextView textDate;

        @BindView(R.id.image_user)
        CircleImageView imageUser;

        @BindView(R.id.text_activity)
        ReadMoreTextView textActivity;

        @BindView(R.id.root)
        ConstraintLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both text views are set in every branch, so a recycled row never keeps an earlier
         * entry's text.
         */
        public void bindData(TrackerData data) {
            // Feeds that are empty or whitespace-only clear the activity text.
            if (!TextUtils.isEmpty(data.getTrackerFeed().trim())){
                MentionHelper mentionHelper = new MentionHelper();
                // The trimmed feed goes through MentionHelper for display, and a trailing space is
                // appended. The text is set as SPANNABLE so the TextView keeps it as spannable
                // text.
                textActivity.setText(mentionHelper.getCommentToShow(data.getTrackerFeed().trim(), mContext)
                        .append(" "), TextView.BufferType.SPANNABLE);
            } else {
                textActivity.setText("");
            }

            // An empty date likewise clears the date view.
            if (!TextUtils.isEmpty(data.getTrackerDate()))
                textDate.setText(SimpleDateFormatter.getAppNotificationDateFormat(data.getTrackerDate()));
            else
                textDate.setText("");
        }
    }
}
