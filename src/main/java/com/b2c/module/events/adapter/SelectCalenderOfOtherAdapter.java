/*
 * Lists connected users as rows of a name and a photo, and hands each tap back to the caller
 * through ItemTappedCallback with the row's adapter position. The adapter keeps the caller's list
 * and callback as given and holds no selection state of its own. What a tap means is left entirely
 * to the callback.
 */
package com.b2c.module.events.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;

public class SelectCalenderOfOtherAdapter extends RecyclerView.Adapter<SelectCalenderOfOtherAdapter.ViewHolder> implements AppConstants, AppConfigurations {

    private Activity mContext;
    private ArrayList<ConnectUserData> mConnectDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * Must be non-null, since every tap calls it without a check.
     */
    private ItemTappedCallback mItemTappedCallback;

    public SelectCalenderOfOtherAdapter(Activity context, ArrayList<ConnectUserData> datas,
                                        ItemTappedCallback itemTappedCallback) {
        mContext = context;
        mConnectDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
        mItemTappedCallback = itemTappedCallback;
    }

    @Override
    public SelectCalenderOfOtherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_title_with_image, parent, false);
        return new SelectCalenderOfOtherAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectCalenderOfOtherAdapter.ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mConnectDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.image_user)
        ImageView imageUser;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.root)
        void onItemTaped() {
            // The position is passed on unchecked, so the callback may receive
            // RecyclerView.NO_POSITION (-1) if the item was removed before layout.
            mItemTappedCallback.onItemTapped(getAdapterPosition());
        }

        private void bindData(int pos) {
            ConnectUserData data = mConnectDatas.get(pos);
            // Name and photo are set independently, and a missing value clears that view
            // or shows the placeholder.
            if (!TextUtils.isEmpty(data.getName())) {
                textName.setText(data.getName());
            } else {
                textName.setText("");
            }
            // Without a path the placeholder is set directly, so a recycled holder never keeps
            // another user's photo.
            if (!TextUtils.isEmpty(data.getProfileUrlPath())) {
                ImageHelper.showImage(
                        mContext,
                        AppConfigurations.BASE_URL + "UserProfile/Photo/" + data.getProfileUrlPath(),
                        imageUser,
                        R.drawable.ic_user_ph,
                        true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
        }
    }

    /**
     * Receives the adapter position of the tapped row, taken at the moment of the tap.
     */
    public interface ItemTappedCallback {
        void onItemTapped(int position);
    }
}
