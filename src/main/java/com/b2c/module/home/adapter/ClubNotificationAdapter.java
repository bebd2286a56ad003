/*
 * Shows a list of notification users, one row each from the row_item_my_connects layout, with
 * name, tag line and profile photo. Rows are read straight from the list passed to the
 * constructor, and the count is that list's size. Tapping a row opens UserProfileActivity with
 * that row's profile path.
 */
package com.b2c.module.home.adapter;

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
import com.b2c.model.home.NotificationFeedData;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.util.ImageHelper;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ClubNotificationAdapter extends RecyclerView.Adapter<ClubNotificationAdapter.ViewHolder> implements AppConstants, AppConfigurations {

    private LayoutInflater mLayoutInflater;
    private ArrayList<NotificationFeedData.UserNotificationData> mDatas;
    /**
     * Kept as an Activity because onItemTapped starts an activity with it and ImageHelper loads
     * images into it.
     */
    private Activity mContext;

    public ClubNotificationAdapter(Activity context, ArrayList<NotificationFeedData.UserNotificationData> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ClubNotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View row = mLayoutInflater.inflate(R.layout.row_item_my_connects, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ClubNotificationAdapter.ViewHolder holder, int position) {
        // position indexes mDatas directly; it stays in range because getItemCount returns that
        // list's size.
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
        @BindView(R.id.text_designation)
        TextView textDesignation;
        @BindView(R.id.constarint_mutual)
        ConstraintLayout constraintMutual;
        @BindView(R.id.chip_group_tags)
        ChipGroup chipGroupTags;
        @BindView(R.id.root)
        ConstraintLayout root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(NotificationFeedData.UserNotificationData data) {

            // Empty values set "" explicitly because holders are recycled; without the else branch
            // a row would keep the previous row's text.
            if (!TextUtils.isEmpty(data.getName())) {
                textName.setText(data.getName());
            } else {
                textName.setText("");
            }

            if (!TextUtils.isEmpty(data.getTagLine())) {
                textDesignation.setText(data.getTagLine());
            } else {
                textDesignation.setText("");
            }

            // The photo URL is BASE_URL + "UserProfile/Photo/" + path, so the path "p1.png" gives
            // BASE_URL followed by "UserProfile/Photo/p1.png"; the placeholder drawable is passed
            // along as the fallback.
            if (!TextUtils.isEmpty(data.getProfileUrlPath())) {
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + data.getProfileUrlPath(), imageUser, R.drawable.ic_user_ph, true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }

            // The tag chips and the mutual-connection views from the shared row layout are always
            // hidden for these rows.
            chipGroupTags.setVisibility(View.GONE);
            constraintMutual.setVisibility(View.GONE);
        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // getAdapterPosition returns NO_POSITION when the holder's item was removed or a
            // layout is pending, so the tap is ignored rather than indexing mDatas with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(mContext, UserProfileActivity.class);
            // The profile path goes under the "deeplink_data" extra; it may be null or empty,
            // because bindData does not require it.
            intent.putExtra("deeplink_data", mDatas.get(getAdapterPosition()).getProfileUrlPath());
            mContext.startActivity(intent);
        }
    }
}
