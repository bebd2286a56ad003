/*
 * Shows a list of MediaData items as previewable rows inside an Activity and opens an item in full
 * when its preview is tapped. The adapter keeps the caller's list, so getItemCount and every bind
 * read that list's current contents. Each ViewHolder hides its edit icon when it is created. On
 * bind, the holder asks MediaManager to draw a preview suited to the item's media type. On a tap,
 * it resolves the type again and passes the item to a new MediaManager to display it.
 */
package com.b2c.module.events.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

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

public class EventsMediaAdapter extends RecyclerView.Adapter<EventsMediaAdapter.ViewHolder>
        implements AppConstants, AppConfigurations {

    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list with its argument, and a null argument makes
     * getItemCount throw.
     */
    private ArrayList<MediaData> mMediaDatas = new ArrayList<>();

    public EventsMediaAdapter(Activity context, ArrayList<MediaData> datas) {
        mContext = context;
        mMediaDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EventsMediaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.row_item_edit_event, viewGroup, false);
        return new EventsMediaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventsMediaAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bindData(i);
    }

    @Override
    public int getItemCount() {
        return mMediaDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_profile)
        ImageView imageProfile;

        @BindView(R.id.image_play)
        ImageView imagePlay;

        @BindView(R.id.video_profile)
        VideoView videoProfile;

        @BindView(R.id.image_edit)
        ImageView imageEdit;

        private MediaData data;

        private ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Hidden for every row created here, so rows in this list never show the edit icon.
            imageEdit.setVisibility(View.GONE);
        }

        private void bindData(int pos){
            // Looks the item up by the holder's current adapter position rather than by the pos
            // parameter, and keeps it in data.
            data = mMediaDatas.get(getAdapterPosition());
            MediaEnum me = MediaEnum.getEnum(data.getTypeName());
            MediaManager.showPreviewByMediaType(mContext, imageProfile, imagePlay, data, me);
        }

        @OnClick( R.id.image_profile)
        void onImageTapped() {
            int position = getAdapterPosition();
            // NO_POSITION means the row was removed or the data changed before layout ran; the tap
            // is ignored then rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return;
            MediaData data = mMediaDatas.get(position);
            MediaEnum me = MediaEnum.getEnum(data.getTypeName());
            // A type name that MediaEnum cannot map gives null, and such items are not opened.
            if (me == null) return;
            new MediaManager().showMedia(mContext, data, me);
        }
    }
}
