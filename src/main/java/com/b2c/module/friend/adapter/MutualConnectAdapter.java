/*
 * Adapter that shows one row per ConnectUserData with a name, a tag line, a profile photo and,
 * when the user has mutual connections, a tappable mutual-count area. The list and the listener
 * come in through the constructor and are stored as given, and the adapter never changes the list.
 * Each ViewHolder fills its views in bindData. When its mutual area is tapped, it looks up the
 * user at its current position and passes that user's id to the OnItemClickListener.
 */
package com.b2c.module.friend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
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

public class MutualConnectAdapter extends RecyclerView.Adapter<MutualConnectAdapter.ViewHolder>
        implements AppConstants, AppConfigurations {

    private Context mContext;
    private ArrayList<ConnectUserData> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MutualConnectAdapter(Context context, ArrayList<ConnectUserData> data,
                                OnItemClickListener onItemClickListener) {
        mContext = context;
        mDatas = data;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.row_item_mutual_count, parent, false);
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

    /**
     * Implemented by the hosting screen. It receives the user id of a tapped row whose mutual
     * count is positive.
     */
    public interface OnItemClickListener {
        void onMutualTapped(String userId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_user)
        CircleImageView imageUser;

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.text_designation)
        TextView textDesignation;

        @BindView(R.id.image_mutual)
        TextView imageMutual;

        @BindView(R.id.text_mutual)
        TextView textMutual;

        @BindView(R.id.group)
        Group group;

        @BindView(R.id.constarint_mutual)
        ConstraintLayout constraintMutual;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is set on every bind, including the empty-text and GONE branches, because a
         * recycled holder would otherwise keep the previous row's text, image or visibility.
         */
        void bindData(ConnectUserData data) {
            if (!TextUtils.isEmpty(data.getName()))
                textName.setText(data.getName());
            else
                textName.setText("");
            // A null or empty tag line shows the literal text "Not Specified".
            String tagLine = !TextUtils.isEmpty(data.getTagLine()) ? data.getTagLine() : "Not Specified";
            textDesignation.setText(tagLine);
            // For example, a count of 3 shows the area with the mutual_connect_count string
            // formatted with 3, while a count of 0 or below hides the area completely.
            if (data.getMutualConnectCount() > 0) {
                constraintMutual.setVisibility(View.VISIBLE);
                textMutual.setText(mContext.getString(R.string.mutual_connect_count, data.getMutualConnectCount()));
            } else
                constraintMutual.setVisibility(View.GONE);
            // The photo URL is the configured base URL plus "UserProfile/Photo/" plus the stored
            // path. When there is no path, the placeholder drawable is set directly.
            if (!TextUtils.isEmpty(data.getProfileUrlPath())) {
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + data.getProfileUrlPath(),
                        imageUser, R.drawable.ic_user_ph, true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
        }

        @OnClick(R.id.constarint_mutual)
        void onMutualTapped() {
            // The position check ignores taps while getAdapterPosition returns NO_POSITION, for
            // example on a row being removed. The count check repeats the bind-time rule so that a
            // row with a zero count never triggers a reload.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && mDatas.get(getAdapterPosition()).getMutualConnectCount() > 0)
                mOnItemClickListener.onMutualTapped(mDatas.get(getAdapterPosition()).getUserId());
        }
    }
}
