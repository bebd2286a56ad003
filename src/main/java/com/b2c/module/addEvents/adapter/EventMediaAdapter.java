/*
 * Shows an event's media list in a RecyclerView, where each MediaData's profile type picks the
 * row: type 0 is an add tile and type 1 previews an image or a video. The adapter holds the
 * caller's list itself, and both holders read from it by adapter position, so changes made to that
 * list are picked up the next time rows are bound. Taps go back to the owning EventDetailFragment.
 * The add tile clears the edit index and asks for storage permission with ADD, a media row's edit
 * button stores its position and asks with CHANGE, and tapping a video opens VideoActivity.
 */
package com.b2c.module.addEvents.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import com.b2c.common.ActionEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.fragments.EventDetailFragment;
import com.b2c.module.profile.activity.VideoActivity;
import com.b2c.util.ImageHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class EventMediaAdapter extends RecyclerView.Adapter implements AppConstants, AppConfigurations {
    /**
     * The empty list is replaced in the constructor by the caller's list, so the adapter works on
     * that same list, not a copy.
     */
    private ArrayList<MediaData> mDatas = new ArrayList<>();
    /**
     * Holds the owning fragment; its activity is used for image loading and intents, and the
     * fragment itself starts VideoActivity.
     */
    private EventDetailFragment mContext;

    public EventMediaAdapter(EventDetailFragment context, ArrayList<MediaData> list) {
        mContext = context;
        this.mDatas = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1.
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
        // Switches on the same profile type that getItemViewType used, so each cast matches the
        // holder that onCreateViewHolder built for that type.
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
        // Profile types 0 and 1 pass through unchanged and any other value gives -1; for example,
        // profile type 1 gives view type 1 and the row_item_edit_event layout.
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
            // Reads the item at the holder's current adapter position rather than the position
            // passed to onBindViewHolder.
            final MediaData data = mDatas.get(getAdapterPosition());
            // An empty id means the media has only a local path and is loaded from that file; a
            // non-empty id is loaded from the server under BASE_URL.
            if (TextUtils.isEmpty(data.getId())) {
                if (data.isImage()) {
                    imagePlay.setVisibility(View.GONE);
                    mContext.setPhoto(data.getPath(), imageProfile, false);
                } else {
                    imagePlay.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Uri.fromFile(new File(data.getPath()))).into(imageProfile);
                }
            } else {
                if (data.isImage()) {
                    imagePlay.setVisibility(View.GONE);
                    // A remote image loads from UserMedia/Stream/ plus its id, and a remote video
                    // from UserMedia/Thumbnail/ plus its id; for id 42 the video URL is BASE_URL +
                    // "UserMedia/Thumbnail/42". ic_logo is passed to ImageHelper in both cases.
                    ImageHelper.showImage(mContext.getActivity(), AppConfigurations.BASE_URL + "UserMedia/Stream/" + data.getId(), imageProfile, R.drawable.ic_logo, false);
                } else {
                    imagePlay.setVisibility(View.VISIBLE);
                    ImageHelper.showImage(mContext.getActivity(), AppConfigurations.BASE_URL + "UserMedia/Thumbnail/" + data.getId(), imageProfile, R.drawable.ic_logo, false);
                }
            }
        }

        @OnClick(R.id.image_edit)
        void onEditTapped() {
            // Edit stores this row's position on the fragment before the CHANGE request, while the
            // add tile stores null before ADD, so the fragment can tell the two requests apart.
            mContext.setEditIndex(getAdapterPosition());
            mContext.requestStoragePermission(ActionEnum.CHANGE);
        }

        /**
         * Only videos open a player. The item goes to VideoActivity under the "data" key, so
         * MediaData must stay Serializable.
         */
        @OnClick(R.id.image_profile)
        void onProfileImageTapped() {
            int position = getAdapterPosition();
            // A holder that is no longer bound to a position, for example during a removal,
            // ignores the tap.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Tapping an image does nothing; only video items reach the intent below.
            if (mDatas.get(position).isImage()) {
                return;
            }
            Intent intent = new Intent(mContext.getActivity(), VideoActivity.class);
            intent.putExtra("data", mDatas.get(position));
            mContext.startActivity(intent);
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
         * The add tile shows no item data; the method exists so onBindViewHolder can call bindData
         * on either holder type.
         */
        public void bindData() {
        }

        @OnClick(R.id.root_add)
        void onAddTapped() {
            // A null edit index marks the request that follows as an add rather than a change.
            mContext.setEditIndex(null);
            mContext.requestStoragePermission(ActionEnum.ADD);
        }
    }

}
