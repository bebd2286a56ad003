/*
 * Shows user activity feed entries in a RecyclerView, one row for each item of a public list the
 * caller shares. Each row shows the entry's feed text. Entries of activity type 1 get styled,
 * clickable text from AppUtils.getTrackerUserFeed, and other types get the plain trimmed feed. A
 * tap anywhere on a row passes its adapter position to the OnItemClick callback.
 */
package com.b2c.module.connects.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.model.connect.UserTrackerData;
import com.b2c.util.AppUtils;

import java.util.ArrayList;

public class UserProfileTrackerAdapter extends RecyclerView.Adapter<UserProfileTrackerAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Public and shared with the caller; changes show only after a notify call.
     */
    public ArrayList<UserTrackerData> mDatas;
    private OnItemClick mOnItemClick;
    /**
     * Passed to AppUtils.getTrackerUserFeed when building type 1 text.
     */
    private Context mContext;

    public UserProfileTrackerAdapter(Context context, ArrayList<UserTrackerData> datas, OnItemClick onItemClick) {
        this.mDatas = datas;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mOnItemClick = onItemClick;
        this.mContext = context;
    }

    @Override
    public UserProfileTrackerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_profile_tracker, parent, false);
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_activity)
        TextView textActivity;

        @BindView(R.id.root)
        ConstraintLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(UserTrackerData userTrackerData) {

            // getConnectTrackerFeed must not be null, because it is trimmed here. A blank feed
            // clears the row's text.
            if (!TextUtils.isEmpty(userTrackerData.getConnectTrackerFeed().trim())) {

                // LinkMovementMethod lets clickable spans in the type 1 text respond to taps.
                // Other types set plain text, and a recycled view keeps any movement method set by
                // an earlier bind.
                if (userTrackerData.getActivityType() == 1) {
                    SpannableString spannableString = AppUtils.getTrackerUserFeed(mContext, userTrackerData);

                    textActivity.setText(spannableString);
                    textActivity.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    textActivity.setText(userTrackerData.getConnectTrackerFeed().trim());
                }
            } else {
                textActivity.setText("");
            }
        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // The position is passed on as is, so the callback gets NO_POSITION (-1) if the row is
            // not bound when tapped.
            mOnItemClick.onItemClick(getAdapterPosition());
        }
    }

    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
