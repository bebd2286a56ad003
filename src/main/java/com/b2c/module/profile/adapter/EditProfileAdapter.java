/*
 * Drives the media grid of EditProfileActivity. The profile type of each MediaData picks either an
 * add tile (0) or a media preview row (1). Preview rows hand drawing to MediaManager according to
 * the item's MediaEnum type, and tapping a preview opens the media. The edit icon stores its row
 * index on the activity, while the add tile clears that index. Both then ask the activity for
 * storage permission, with ActionEnum.CHANGE or ActionEnum.ADD.
 */
package com.b2c.module.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.ActionEnum;
import com.b2c.common.MediaEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.manager.MediaManager;
import com.b2c.model.profile.MediaData;
import com.b2c.module.profile.activity.EditProfileActivity;

import java.util.ArrayList;

public class EditProfileAdapter extends RecyclerView.Adapter implements AppConstants, AppConfigurations {
    private EditProfileActivity mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter and the
     * caller share one list.
     */
    private ArrayList<MediaData> mDatas = new ArrayList<>();

    public EditProfileAdapter(EditProfileActivity context, ArrayList<MediaData> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    // View types: 0 = "add" tile, 1 = media item
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Only 0 and 1 inflate a layout, and any other value
        // reaches the null return.
        switch (viewType) {
            case 0:
                View rootViewAdd = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_profile_add, parent, false);
                return new AddViewHolder(rootViewAdd);

            case 1:
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_edit, parent, false);
                return new ViewHolder(rootView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the item's profile type again. The cast matches the holder because
        // getItemViewType maps the same value to the same holder class.
        switch (mDatas.get(position).getProfileType()) {

            case 0:
                ((AddViewHolder) holder).bindData();
                break;

            case 1:
                ((EditProfileAdapter.ViewHolder) holder).bindData();
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Profile type 0 becomes the add tile and 1 a media row. Any other value gives -1, which
        // onCreateViewHolder does not handle.
        switch (mDatas.get(position).getProfileType()) {
            case 0:
                return 0;

            case 1:
                return 1;

        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_profile)
        ImageView imageProfile;

        @BindView(R.id.image_play)
        ImageView imagePlay;

        @BindView(R.id.video_profile)
        VideoView videoProfile;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            MediaData mediaData = mDatas.get(getAdapterPosition());
            MediaEnum mediaType = MediaEnum.getEnum(mediaData.getTypeName());
            // When getEnum finds no match, the method returns before drawing, so the row keeps
            // whatever it showed before.
            if (mediaType == null) {
                return;
            }
            MediaManager.showPreviewByMediaType(mContext, imageProfile, imagePlay, mediaData, mediaType);
        }

        @OnClick(R.id.image_edit)
        void onEditTapped() {
            // The index is set before the permission request, so it is already stored whenever the
            // activity handles that request.
            mContext.setEditIndex(getAdapterPosition());
            mContext.requestStoragePermission(ActionEnum.CHANGE, false);
        }

        @OnClick(R.id.image_profile)
        void onProfileImageTapped() {
            int position = getAdapterPosition();
            // Ignores taps on a holder that has no current position, such as one being removed.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MediaEnum mediaType = MediaEnum.getEnum(mDatas.get(position).getTypeName());
            if (mediaType == null) {
                return;
            }
            // showMedia is an instance method, so each tap creates a new MediaManager. Previews
            // use the static showPreviewByMediaType instead.
            MediaManager mediaManager = new MediaManager();
            mediaManager.showMedia(mContext, mDatas.get(position), mediaType);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_add)
        ConstraintLayout rootAdd;

        private AddViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The add tile has no data of its own, so binding does nothing.
         */
        public void bindData() {

        }

        @OnClick(R.id.root_add)
        void onAddTapped() {
            // Clears any index left by an earlier edit tap before asking for permission with ADD.
            mContext.setEditIndex(null);
            mContext.requestStoragePermission(ActionEnum.ADD, false);
        }
    }
}
