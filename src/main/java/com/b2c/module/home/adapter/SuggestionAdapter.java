/*
 * Shows a filterable list of suggested users in a RecyclerView. Rows are bound from mFilteredList.
 * That field starts as the same list object as mDatas, and the filter replaces it with either
 * mDatas itself for an empty query or a new list of users whose name contains the query, ignoring
 * case. Tapping accept posts a connection request for that row's user and switches the row to its
 * invite-sent state; tapping reject switches the row back. Request errors are passed to
 * ErrorManager with the row's designation text.
 */
package com.b2c.module.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.suggestions.AddSuggestionRequest;
import com.b2c.model.user.UserData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> implements Filterable,
        AppConstants, AppConfigurations {

    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    /**
     * Full source list; the filter only reads it and never changes it.
     */
    private ArrayList<UserData> mDatas;
    /**
     * Contents as currently displayed; getItemCount, bindData and the tap handlers all index into
     * this list, so adapter positions refer to filtered rows.
     */
    private ArrayList<UserData> mFilteredList;


    public SuggestionAdapter(Activity context, ArrayList<UserData> datas) {
        this.mContext = context;
        this.mDatas = datas;
        // Shares the object with mDatas until the first filter result is published.
        mFilteredList = datas;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.row_item_suggestions, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Only the position is passed; bindData looks the user up in mFilteredList itself.
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Builds a request whose receiver is the user's id. On success nothing more happens, because
     * the caller has already switched the row. textView is only used to show an error through
     * ErrorManager.
     */
    private void sentRequest(UserData suggestionData, TextView textView) {

        AddSuggestionRequest request = new AddSuggestionRequest();
        request.setReciever(suggestionData.getId());

        DataManager.getInstance().postConnection(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
            }

            @Override
            public void onError(Object response) {
                new ErrorManager(mContext, textView, response).handleErrorResponse();
            }
        });
    }

    /**
     * Android's Filter calls performFiltering on a worker thread and publishResults on the UI
     * thread. mFilteredList is therefore only replaced on the UI thread, in publishResults.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();
            ArrayList<UserData> resultList;
            // An empty query returns mDatas itself rather than a copy, so the row list and the
            // source list become the same object again.
            if (charString.isEmpty()) {
                resultList = mDatas;
            } else {
                ArrayList<UserData> filteredList = new ArrayList<>();
                for (UserData row : mDatas) {
                    // Both sides are lowercased, so the query "ann" matches the name "Joanna".
                    if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The whole reference is swapped and every row is redrawn, since any position may now
            // hold a different user.
            mFilteredList = (ArrayList<UserData>) filterResults.values;
            notifyDataSetChanged();
        }
    };


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_user)
        CircleImageView imageUser;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.image_accept)
        ImageView imageAccept;
        @BindView(R.id.image_reject)
        ImageView imageReject;
        @BindView(R.id.image_mutual)
        ImageView imageMutual;
        @BindView(R.id.image_check)
        ImageView imageCheck;
        @BindView(R.id.text_designation)
        TextView textDesignation;
        @BindView(R.id.text_invite_sent)
        TextView textInviteSent;
        @BindView(R.id.text_mutual)
        TextView textMutual;
        @BindView(R.id.group)
        Group group;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The name is set only when non-empty, else cleared. A missing profile clears the photo and
         * designation and ends binding.
         */
        public void bindData(int position) {
            // Holders are recycled, so the row is reset to the default state first. The accepted
            // state is not stored per user, so a rebound row always starts in the default state.
            updateView(false);
            UserData userData = mFilteredList.get(position);
            if (!TextUtils.isEmpty(userData.getName())) {
                textName.setText(userData.getName());
            } else {
                textName.setText("");
            }

            ProfileData userProfileData = userData.getProfileData();
            if (userProfileData == null) {
                // Cancelling any pending load stops an earlier user's photo from landing in this
                // reused view after the placeholder is set.
                Picasso.get().cancelRequest(imageUser);
                imageUser.setImageResource(R.drawable.ic_profile_placeholder);
                textDesignation.setText("");
                return;
            }

            // The photo URL is BASE_URL followed by "UserProfile/Photo/" and the path, and the
            // placeholder is shown while it loads.
            if (!TextUtils.isEmpty(userProfileData.getProfileUrlPath())) {
                Picasso.get()
                        .load(AppConfigurations.BASE_URL + "UserProfile/Photo/" + userProfileData.getProfileUrlPath())
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .into(imageUser);
            }

            // Example: tag line "Designer" with company name "Studio" gives "Designer at Studio";
            // an empty tag line and no company data leaves the default text.
            String designation = "Android Developer";
            if (!TextUtils.isEmpty(userProfileData.getTagLine())) {
                designation = userProfileData.getTagLine();
            }

            if (userProfileData.getComapnyData() != null
                    && !TextUtils.isEmpty(userProfileData.getComapnyData().getName())) {
                designation += " at " + userProfileData.getComapnyData().getName();
            }

            textDesignation.setText(designation);
        }

        @OnClick(R.id.image_accept)
        void onAcceptTapped(){
            // NO_POSITION means the holder no longer maps to an item, for example just after a
            // data change and before layout, so the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The row is switched straight after the request is posted and is not switched back if
            // the request fails.
            sentRequest(mFilteredList.get(position), textDesignation);
            updateView(true);
        }

        @OnClick(R.id.image_reject)
        void onRejectTapped() {
            updateView(false);
        }

        /**
         * true hides the group, the designation and the accept image, and shows the reject image,
         * the check and the invite-sent text; false does the reverse.
         */
        private void updateView(boolean isAccept) {
            group.setVisibility(isAccept ? View.GONE : View.VISIBLE);
            textDesignation.setVisibility(isAccept ? View.GONE : View.VISIBLE);
            imageAccept.setVisibility(isAccept ? View.GONE : View.VISIBLE);
            imageReject.setVisibility(isAccept ? View.VISIBLE: View.GONE);
            imageCheck.setVisibility(isAccept ? View.VISIBLE: View.GONE);
            textInviteSent.setVisibility(isAccept ? View.VISIBLE: View.GONE);
        }
    }
}
