/*
 * Adapter that shows a user's media items as round thumbnails and marks videos with a play icon.
 * Each ViewHolder remembers the MediaData it was last bound to. A tap on the thumbnail opens
 * either a zoomable image screen or a video screen for that item. Images load by item id from the
 * stream path and videos from the thumbnail path, both through ImageHelper.dispalyWithHeader.
 */
package com.b2c.module.friend.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.profile.MediaData;
import com.b2c.module.profile.activity.VideoActivity;
import com.b2c.util.ImageHelper;
import com.b2c.util.ImageZoomActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserMediaAdapter extends RecyclerView.Adapter<UserMediaAdapter.ViewHolder>
        implements AppConstants, AppConfigurations {

    private Context mContext;
    private ArrayList<MediaData> mDatas;
    /**
     * Created once from the constructor's context and reused for every row it inflates.
     */
    private LayoutInflater mLayoutInflater;

    public UserMediaAdapter(Context mContext, ArrayList<MediaData> items) {
        this.mContext = mContext;
        this.mDatas = items;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_user_profile_media,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_user)
        CircleImageView imageUser;

        @BindView(R.id.image_play)
        ImageView imagePlay;

        /**
         * Set on every bind and read by onImageTapped, so a tap acts on the item this recycled
         * holder currently shows.
         */
        private MediaData mMediaData;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MediaData item) {
            mMediaData = item;
            // The play icon's visibility is set in both branches because a recycled holder may
            // have last shown the other kind of item.
            if (item.isImage()) {
                imagePlay.setVisibility(View.GONE);
                ImageHelper.dispalyWithHeader(mContext, AppConfigurations.BASE_URL + "UserMedia/Stream/" + item.getId(), imageUser,
                        R.drawable.ic_profile_placeholder, false);
            } else {
                ImageHelper.dispalyWithHeader(mContext, AppConfigurations.BASE_URL + "UserMedia/Thumbnail/" + item.getId(), imageUser,
                        R.drawable.ic_profile_placeholder, false);
                imagePlay.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.image_user)
        void onImageTapped() {
            if (mMediaData.isImage()) {
                Intent intent = new Intent(mContext, ImageZoomActivity.class);
                // Passes the same stream URL the thumbnail used, as a string under the "data" key.
                intent.putExtra("data", AppConfigurations.BASE_URL + "UserMedia/Stream/" + mMediaData.getId());
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, VideoActivity.class);
                // For videos the whole MediaData goes under "data", which only compiles if
                // MediaData is a Parcelable or Serializable extra type.
                intent.putExtra("data", mMediaData);
                mContext.startActivity(intent);
            }
        }
    }
}
