/*
 * Lets the user tick connected users in a list, each row showing a name, a photo and a check mark.
 * A tap flips the row's check mark, writes it to the item's checked flag and records it in
 * mChosen. Binding reads mChosen first and falls back to isCalendarSharedByMe, so a row scrolled
 * away and back keeps the user's choice. The list is held by reference, so checked flags written
 * here are visible to whoever passed it.
 */
package com.b2c.module.events.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.util.ImageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class SelectConnectAdapter extends RecyclerView.Adapter<SelectConnectAdapter.ViewHolder> implements AppConstants, AppConfigurations {

    private Activity mContext;
    private ArrayList<ConnectUserData> mConnectDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * Keyed by object identity rather than equals, so two items that compare equal keep separate
     * choices. It holds only items the user has tapped, each with the last state chosen.
     */
    private final Map<ConnectUserData, Boolean> mChosen = new IdentityHashMap<>();

    public SelectConnectAdapter(Activity context, ArrayList<ConnectUserData> datas) {
        mContext = context;
        mConnectDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SelectConnectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_select_connects, parent, false);
        return new SelectConnectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectConnectAdapter.ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mConnectDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.text_option)
        CheckedTextView textOption;
        @BindView(R.id.image_user)
        CircleImageView imageUser;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.text_option)
        void onItemTaped() {
            int position = getAdapterPosition();
            // A holder whose item was removed or not yet laid out has no position, so the tap is
            // ignored rather than indexing with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The view is flipped first and then read back, so a box that was checked gives false
            // to both the item flag and mChosen.
            textOption.setChecked(!textOption.isChecked());
            mConnectDatas.get(position).setChecked(textOption.isChecked());
            mChosen.put(mConnectDatas.get(position), textOption.isChecked());
        }

        private void bindData(int pos) {
            ConnectUserData data = mConnectDatas.get(pos);
            if (!TextUtils.isEmpty(data.getName())) {
                textOption.setText(data.getName());
            } else {
                // Null clears the text when there is no name, so a recycled row shows no earlier
                // name.
                textOption.setText(null);
            }
            // Every bind takes the user's last choice, or else isCalendarSharedByMe, and writes it into
            // the item, so the item's flag matches what this bind draws.
            Boolean chosen = mChosen.get(data);
            textOption.setChecked(chosen != null ? chosen : data.isCalendarSharedByMe());
            data.setChecked(textOption.isChecked());
            if (!TextUtils.isEmpty(data.getProfileUrlPath())) {
                ImageHelper.showImage(
                        mContext,
                        AppConfigurations.BASE_URL + "UserProfile/Photo/" + data.getProfileUrlPath(),
                        imageUser,
                        R.drawable.ic_user_ph,
                        true);
            } else {
                // Without a path the placeholder is set directly, so a recycled row never keeps
                // another user's photo.
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
        }
    }
}
