/*
 * Shows event media in a RecyclerView, using profile type 0 for an add tile and 1 for a media
 * preview. Previews and playback are handed to MediaManager, and taps are reported through an
 * OnClickCallback supplied by the host. Each media item is matched to a MediaEnum by its type
 * name; an item whose name gives null gets no new preview and ignores profile taps. Add and edit
 * taps reach the callback only after setEnable(true), because mEnable starts as false.
 */
package com.b2c.module.addEvents.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.MediaEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.manager.MediaManager;
import com.b2c.model.profile.MediaData;

import java.util.ArrayList;

public class NewEventMediaAdapter extends RecyclerView.Adapter implements AppConstants, AppConfigurations {
    /**
     * The constructor replaces this with the caller's list, so the adapter shows whatever that
     * list holds when rows are bound.
     */
    private ArrayList<MediaData> mDatas = new ArrayList<>();
    private OnClickCallback mOnClickCallback;
    private Context mContext;
    /**
     * Starts false, so add and edit taps are ignored until setEnable(true) is called; profile taps
     * do not check it.
     */
    private boolean mEnable;

    public NewEventMediaAdapter(Context context, ArrayList<MediaData> list, OnClickCallback callback) {
        mContext = context;
        this.mDatas = list;
        mOnClickCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_event_media_add, parent, false);
                holder = new AddViewHolder(view);
                break;
            }
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_edit_event, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same profile-type switch as getItemViewType, so the cast matches the holder
        // created for that view type.
        switch (mDatas.get(position).getProfileType()) {
            case 0: {
                ((AddViewHolder) holder).bindData();
                break;
            }
            case 1:
                ((ViewHolder) holder).bindData();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Profile types 0 and 1 map to the same view type, and any other value maps to -1.
        int viewType = -1;
        switch (mDatas.get(position).getProfileType()) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
        }
        return viewType;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_profile)
        ImageView imageProfile;
        @BindView(R.id.image_play)
        ImageView imagePlay;
        @BindView(R.id.video_profile)
        VideoView videoProfile;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // Reads by the holder's current adapter position, not the position passed to
            // onBindViewHolder.
            MediaData data = mDatas.get(getAdapterPosition());

            MediaEnum type = MediaEnum.getEnum(data.getTypeName());
            // With no matching MediaEnum the views are left as they were, so a reused row keeps
            // its earlier preview.
            if (type == null) {
                return;
            }

            MediaManager.showPreviewByMediaType(mContext, imageProfile, imagePlay, data, type);
        }

        @OnClick(R.id.image_edit)
        void onEditTapped() {
            if (mEnable) {
                // Passes the row's adapter position as the callback's int argument.
                mOnClickCallback.editTapped(getAdapterPosition());
            }
        }

        @OnClick(R.id.image_profile)
        void onProfileImageTapped() {
            int position = getAdapterPosition();
            // A tap on a holder that has no adapter position, for example during a removal, is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MediaEnum type = MediaEnum.getEnum(mDatas.get(position).getTypeName());
            if (type == null) {
                return;
            }

            // A new MediaManager is created for each tap, while previews use the static
            // showPreviewByMediaType instead.
            MediaManager manager = new MediaManager();
            manager.showMedia(mContext, mDatas.get(position), type);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_add)
        ConstraintLayout rootAdd;

        private AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Has nothing to bind; it exists so onBindViewHolder can call bindData on either holder
         * type.
         */
        public void bindData() {
        }

        @OnClick(R.id.root_add)
        void onAddTapped() {
            if (mEnable) {
                mOnClickCallback.addTapped();
            }
        }
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
        // Logs the new value on every call.
        Log.e("mEnable", "" + mEnable);
    }

    /**
     * Supplied by the host: editTapped receives the tapped row's adapter position, and addTapped
     * takes no argument.
     */
    public interface OnClickCallback {
        void editTapped(int type);

        void addTapped();
    }
}
