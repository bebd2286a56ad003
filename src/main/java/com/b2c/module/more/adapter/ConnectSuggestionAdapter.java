/*
 * Shows suggested users as rows with a photo, name and tagline, and passes row actions outward.
 * The adapter keeps the list reference it was given, so changes the caller makes to that list are
 * what the rows show after the adapter is notified. Each ViewHolder fills its views in bindData. A
 * tap on the row opens the profile screen directly. The remove and connect icons hand the row's
 * current adapter position to the OnOptionTapped callback supplied at construction.
 */
package com.b2c.module.more.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.user.UserData;
import com.b2c.module.friend.UserProfileActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ConnectSuggestionAdapter extends RecyclerView.Adapter<ConnectSuggestionAdapter.ViewHolder> implements AppConstants {


    /**
     * Receives the two per-row actions; each call carries the adapter position at the moment of
     * the tap.
     */
    public interface OnOptionTapped {
        void onRemoveTapped(int position);

        void onConnectTapped(int position);
    }

    private List<UserData> mDatas;
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    private OnOptionTapped mOnOptionTapped;

    /**
     * The Activity supplies the inflater, the string resources and the context used to start the
     * profile screen.
     */
    public ConnectSuggestionAdapter(Activity context, ArrayList<UserData> datas, OnOptionTapped onOptionTapped) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        mOnOptionTapped = onOptionTapped;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params resolve, while attachToRoot false leaves
        // adding the row to RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.row_item_connect_suggestions, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        UserData model = mDatas.get(i);
        viewHolder.bindData(model);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.image_user)
        CircleImageView imageUser;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_designation)
        TextView textDesignation;

        private ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        private void bindData(UserData userData) {

            // An empty or null name leaves the text the recycled row already had.
            if (!TextUtils.isEmpty(userData.getName()))
                textName.setText(userData.getName());

            // Without profile data only the name is set, and the tagline and photo views are reset
            // to their defaults.
            if (userData.getProfileData() == null) {
                textDesignation.setText(mContext.getString(R.string.not_specified));
                // Cancelling any pending load first stops an earlier row's photo from arriving in
                // this recycled view after the placeholder is set.
                Picasso.get().cancelRequest(imageUser);
                imageUser.setImageResource(R.drawable.ic_user_ph);
                return;
            }

            if (!TextUtils.isEmpty(userData.getProfileData().getTagLine())) {
                textDesignation.setText(userData.getProfileData().getTagLine());
            } else {
                textDesignation.setText(mContext.getString(R.string.not_specified));

            }

            // The stored path is appended to a fixed photo endpoint. With no path the row shows the
            // placeholder.
            if (!TextUtils.isEmpty(userData.getProfileData().getProfileUrlPath())) {
                // For example, a path "abc.jpg" loads BASE_URL followed by
                // "UserProfile/Photo/abc.jpg", with the placeholder shown until it arrives.
                Picasso.get()
                        .load(AppConfigurations.BASE_URL + "UserProfile/Photo/" + userData.getProfileData().getProfileUrlPath())
                        .placeholder(R.drawable.ic_user_ph)
                        .into(imageUser);
            } else {
                Picasso.get().cancelRequest(imageUser);
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }


        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // getAdapterPosition gives the row's current index, which can differ from the index at
            // bind time after items move.
            Intent intent = new Intent(mContext, UserProfileActivity.class);
            // The whole UserData goes into the extra, so it must implement Serializable.
            intent.putExtra("suggestion_data", mDatas.get(getAdapterPosition()));
            mContext.startActivity(intent);
        }

        @OnClick(R.id.image_remove)
        void onRemoveTapped() {
            // The row is not removed here; the callback receives only the position and decides
            // what to do with the list.
            mOnOptionTapped.onRemoveTapped(getAdapterPosition());
        }

        @OnClick(R.id.image_add_connect)
        void onAddConnectTapped() {
            // Same pattern as remove: only the position leaves the holder.
            mOnOptionTapped.onConnectTapped(getAdapterPosition());
        }
    }
}
