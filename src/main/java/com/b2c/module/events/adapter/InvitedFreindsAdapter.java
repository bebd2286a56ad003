/*
 * Lists invited contacts in an Activity, one row per ConnectUserData, each with a label and a
 * round profile photo. The adapter keeps the caller's list and reads it on every count and bind.
 * Binding picks the label from the name or the mobile number. It loads the photo from the server's
 * user-photo path, or hides the image view when there is no path.
 */
package com.b2c.module.events.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.util.ImageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InvitedFreindsAdapter extends RecyclerView.Adapter<InvitedFreindsAdapter.ViewHolder>
        implements AppConstants, AppConfigurations {

    /**
     * The constructor replaces this with the caller's list, so changes the caller makes to that
     * list appear once the adapter is notified.
     */
    private ArrayList<ConnectUserData> mDatas = new ArrayList<>();
    private Activity mContext;
    private LayoutInflater mLayoutInflater;

    public InvitedFreindsAdapter(Activity context, ArrayList<ConnectUserData> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_title_with_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position);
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

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindData(int pos) {
            // The name takes priority over the mobile number. When both are empty, the text is
            // cleared.
            if (!TextUtils.isEmpty(mDatas.get(pos).getName())) {
                textName.setText(mDatas.get(pos).getName());
            } else if (!TextUtils.isEmpty(mDatas.get(pos).getMobile())) {
                textName.setText(mDatas.get(pos).getMobile());
            } else {
                textName.setText("");
            }

            if (!TextUtils.isEmpty(mDatas.get(pos).getProfileUrlPath())) {
                // Set back to VISIBLE on every bind, because a recycled row may have been made
                // INVISIBLE by an earlier contact without a photo.
                imageUser.setVisibility(View.VISIBLE);
                // The URL is BASE_URL, then UserProfile/Photo/, then the stored path; for a path
                // of a.jpg it ends in UserProfile/Photo/a.jpg.
                ImageHelper.display(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + mDatas.get(pos).getProfileUrlPath(),
                        imageUser, R.drawable.ic_profile_placeholder, false);
            } else
                imageUser.setVisibility(View.INVISIBLE);
        }
    }
}
