/*
 * Shows a list of ConnectUserData entries as RecyclerView rows, each with a name and a round
 * photo. Every holder binds by position into the list given to the constructor, which is held by
 * reference. A row with a name shows the profile photo when a path exists. A row with only a
 * mobile number shows the number with a red-bordered phonebook placeholder. Tapping a row that has
 * both a name and a profile path opens UserProfileActivity with that path.
 */
package com.b2c.module.events.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.util.ImageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NewInvitedFreindsAdapter extends RecyclerView.Adapter<NewInvitedFreindsAdapter.ViewHolder> implements AppConstants, AppConfigurations {

    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list, so datas must be non-null because getItemCount
     * calls size on it.
     */
    private ArrayList<ConnectUserData> mDatas = new ArrayList<>();

    public NewInvitedFreindsAdapter(Activity context, ArrayList<ConnectUserData> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public NewInvitedFreindsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_title_with_image, parent, false);
        return new NewInvitedFreindsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewInvitedFreindsAdapter.ViewHolder holder, int position) {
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
        /**
         * Border width and colour as the inflated layout sets them, read once so a holder can be
         * reset after showing the red number-only style.
         */
        private final int mDefaultBorderWidth;
        private final int mDefaultBorderColor;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefaultBorderWidth = imageUser.getBorderWidth();
            mDefaultBorderColor = imageUser.getBorderColor();
        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // NO_POSITION means the holder's item was removed or the data changed before layout,
            // so indexing the list with it would be wrong.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ConnectUserData data = mDatas.get(position);
            // Both values are needed and the path becomes the deeplink_data extra, so a row with
            // only a number does nothing when tapped.
            if (!TextUtils.isEmpty(data.getName()) && !TextUtils.isEmpty(data.getProfileUrlPath())) {
                Intent intent = new Intent(mContext, UserProfileActivity.class);
                intent.putExtra("deeplink_data", data.getProfileUrlPath());
                mContext.startActivity(intent);
            }
        }

        private void bindData(int pos) {
            if (!TextUtils.isEmpty(mDatas.get(pos).getName())) {
                textName.setText(mDatas.get(pos).getName());
                // Border and placeholder are reset first because a recycled holder may still carry
                // the red phonebook style. The placeholder stays if there is no path.
                imageUser.setBorderColor(mDefaultBorderColor);
                imageUser.setBorderWidth(mDefaultBorderWidth);
                imageUser.setImageResource(R.drawable.ic_user_ph);
                if (!TextUtils.isEmpty(mDatas.get(pos).getProfileUrlPath())) {
                    ImageHelper.showImage(
                            mContext,
                            AppConfigurations.BASE_URL + "UserProfile/Photo/" + mDatas.get(pos).getProfileUrlPath(),
                            imageUser,
                            R.drawable.ic_user_ph,
                            true);
                }
            } else if (!TextUtils.isEmpty(mDatas.get(pos).getMobile())) {
                // Contacts without a name are shown by their number with a phonebook placeholder
                textName.setText(mDatas.get(pos).getMobile());
                // A pink-red border with a fixed width of 2 pixels marks a contact known only by
                // number; bindData resets it for named rows.
                imageUser.setBorderColor(ContextCompat.getColor(mContext, R.color.colorPinkRed));
                imageUser.setBorderWidth(2);
                imageUser.setImageResource(R.drawable.ic_phonebook_placeholder_red);
            }
        }
    }
}
