/*
 * Lists EventData items as calendar rows that show only the time range on a divider-coloured
 * background. Title, organiser image and RSVP status are bound but hidden on every bind. The
 * constructor's list is held by reference. updateAdapter refills that same list with the events of
 * one type, as filtered by EventManager, then redraws all rows.
 */
package com.b2c.module.events.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.util.SimpleDateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OtherEventsAdapter extends RecyclerView.Adapter<OtherEventsAdapter.ViewHolder> implements AppConstants, AppConfigurations {

    private Activity mContext;
    /**
     * The constructor replaces this empty list with the caller's, so later refills change the
     * caller's list too.
     */
    private ArrayList<EventData> mEventDatas = new ArrayList<>();

    public OtherEventsAdapter(Activity context, ArrayList<EventData> datas) {
        mContext = context;
        this.mEventDatas = datas;
    }

    @Override
    public OtherEventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_row_item_calender, parent, false);
        return new OtherEventsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherEventsAdapter.ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mEventDatas.size();
    }

    public void updateAdapter(ArrayList<EventData> updatedDatas, UserEventTypeEnum eventTypeEnum) {
        // A copy is taken before the clear below, because if the caller passed mEventDatas itself,
        // clearing would empty the input before it is filtered.
        ArrayList<EventData> datas = (new ArrayList<>(updatedDatas));
        mEventDatas.clear();
        // The list object stays the same and only its contents change to the filtered events.
        mEventDatas.addAll(EventManager.getInstance().getFilteredEventByEventType(datas, eventTypeEnum));
        // Every row is rebound, as no per-item change is computed.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_event_rsvp_status)
        TextView textEventRsvpStatus;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.image_user)
        CircleImageView imageOrganiser;
        @BindView(R.id.constraint_root)
        ConstraintLayout root;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(int pos) {
            EventData data = mEventDatas.get(pos);
            // The time range is written only when both start and end are present. Otherwise
            // textTime is cleared.
            if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime())) {
                // Start and end each go through the app time format and fill the two slots of
                // calendar_date_time_value_format.
                textTime.setText(mContext.getString(R.string.calendar_date_time_value_format,
                        SimpleDateFormatter.getAppTimeFormat(data.getStartTime()),
                        SimpleDateFormatter.getAppTimeFormat(data.getEndTime())));
            } else {
                textTime.setText("");
            }
            // These views are hidden on every bind, so a recycled holder never shows them.
            textEventRsvpStatus.setVisibility(View.GONE);
            imageOrganiser.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDivider));
        }
    }
}
