/*
 * Lists plain notifications, one row per NotificationData, in the same row layout the home feed
 * uses for notifications. Each row shows the feed text, a date in the app notification format, and
 * the organiser's photo or a placeholder. Rows get no tap handling here.
 */
package com.b2c.module.home.adapter;

import android.app.Activity;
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
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.notification.NotificationData;
import com.b2c.util.ImageHelper;
import com.b2c.util.SimpleDateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NotficationFeedAdapter extends RecyclerView.Adapter<NotficationFeedAdapter.ViewHolder> implements AppConstants, AppConfigurations {

    private Activity mContext;
    private ArrayList<NotificationData> mDatas;
    /**
     * Created once from the activity, so each onCreateViewHolder reuses it instead of looking up a
     * new inflater.
     */
    private LayoutInflater mLayoutInflater;

    public NotficationFeedAdapter(Activity context, ArrayList<NotificationData> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public NotficationFeedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mLayoutInflater.inflate(R.layout.row_item_notification_home, parent, false);
        return new NotficationFeedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotficationFeedAdapter.ViewHolder holder, int position) {
        // All rows are one kind, so binding just passes the entry at that position to the holder.
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.image_user)
        CircleImageView imageUser;
        @BindView(R.id.text_date_time)
        TextView textDateTime;
        @BindView(R.id.root)
        ConstraintLayout root;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(NotificationData notificationData) {

            // Text and date are set on every bind, overwriting whatever the recycled row showed
            // before.
            textName.setText(notificationData.getNotificationFeed());
            textDateTime.setText(SimpleDateFormatter.getAppNotificationDateFormat(notificationData.getNotificationDate()));

            // getOrganiserData must not be null, or this line throws. An empty path skips the
            // load and shows the placeholder instead.
            if (!TextUtils.isEmpty(notificationData.getOrganiserData().getProfileUrlPath())) {


                ImageHelper.showImage(mContext,
                        AppConfigurations.BASE_URL + "UserProfile/Photo/" + notificationData.getOrganiserData().getProfileUrlPath(),
                        imageUser,
                        R.drawable.ic_profile_placeholder, false);
            } else {
                // Set on the empty-path branch so that a recycled row does not keep another
                // organiser's photo.
                imageUser.setImageResource(R.drawable.ic_profile_placeholder);
            }


        }
    }


}
