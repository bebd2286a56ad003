/*
 * Shows suggested users on the feed screen. Each row shows a name, a tag line, a photo and a tick.
 * Tapping add-connect disables the button and posts a connection request; on success the user's
 * row is removed and the full suggestion list is fetched again, and notifyAdapter puts it in
 * place. Tapping elsewhere on the row opens the user's profile with startActivityForResult.
 * mSuggestionDatas is the list object the caller passed in and is changed in place, so the caller
 * sees every removal and refresh.
 */
package com.b2c.module.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.suggestions.AddSuggestionRequest;
import com.b2c.model.user.UserData;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.FeedActivity;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ViewHolder> implements AppConstants,
        AppConfigurations {

    private LayoutInflater mLayoutInflater;
    private FeedActivity mContext;
    /**
     * The caller's list object; remove, clear and addAll all act on it directly.
     */
    private ArrayList<UserData> mSuggestionDatas;

    public SuggestionsAdapter(FeedActivity context, ArrayList<UserData> userData) {
        this.mContext = context;
        this.mSuggestionDatas = userData;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.row_item_home_suggestions, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Binding reads the user at this position; getItemCount uses the same list, so positions
        // stay in range.
        viewHolder.bindData(mSuggestionDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mSuggestionDatas.size();
    }

    /**
     * pos is the adapter position at tap time. The add button is enabled again on success and on
     * error.
     */
    private void sentRequest(int pos, UserData suggestionData, Button buttonSent, Button buttonAddConnect) {

        // The request carries only the suggested user's id as receiver.
        AddSuggestionRequest request = new AddSuggestionRequest();
        request.setReciever(suggestionData.getId());

        DataManager.getInstance().postConnection(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                // Switches the holder that made the request to its sent state.
                buttonAddConnect.setVisibility(View.GONE);
                buttonSent.setVisibility(View.VISIBLE);

                // The position is found again with indexOf rather than by reusing pos, because the
                // list may have changed while the request was running. A result of -1, for example
                // after a refresh has already dropped the user, skips the removal.
                int index = mSuggestionDatas.indexOf(suggestionData);
                if (index >= 0) {
                    mSuggestionDatas.remove(index);
                    notifyItemRemoved(index);
                }
                buttonSent.setEnabled(true);
                buttonAddConnect.setEnabled(true);
                // The refetch replaces the whole list later; removing the row first lets it
                // disappear straight away.
                getSuggestions();
            }

            @Override
            public void onError(Object response) {
                buttonAddConnect.setEnabled(true);
                // Re-enabling the button lets the user try again, and the error is shown through
                // ErrorManager with buttonSent.
                new ErrorManager(mContext, buttonSent, response).handleErrorResponse();
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.image_user)
        CircleImageView imageUser;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_tagline)
        TextView textTagline;
        @BindView(R.id.button_add_connect)
        Button buttonAddConnect;
        @BindView(R.id.button_sent)
        Button buttonSent;
        @BindView(R.id.image_tick)
        ImageView imageTick;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(UserData suggestionData) {
            // Holders are recycled, so the button state is reset before the new user's data is
            // shown.
            buttonAddConnect.setVisibility(View.VISIBLE);
            buttonSent.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(suggestionData.getName())) {
                textName.setText(suggestionData.getName());
            } else {
                textName.setText("");
            }
            // The pending load is cancelled and the placeholder set before any early return, so a
            // user with no profile never shows an earlier user's photo.
            Picasso.get().cancelRequest(imageUser);
            imageUser.setImageResource(R.drawable.ic_user_ph);
            imageTick.setVisibility(View.GONE);
            // With no profile data the tag line shows the not-specified string and the tick stays
            // hidden.
            if (suggestionData.getProfileData() == null) {
                textTagline.setText(mContext.getString(R.string.not_specified));
                return;
            }
            if (!TextUtils.isEmpty(suggestionData.getProfileData().getTagLine())) {
                textTagline.setText(suggestionData.getProfileData().getTagLine());
            } else {
                textTagline.setText(mContext.getString(R.string.not_specified));
            }

            if (!TextUtils.isEmpty(suggestionData.getProfileData().getProfileUrlPath())) {
                Picasso.get()
                        .load(AppConfigurations.BASE_URL + "UserProfile/Photo/" + suggestionData.getProfileData().getProfileUrlPath())
                        .placeholder(R.drawable.ic_user_ph)
                        .into(imageUser);
            }

            // The tick is shown only when isSameForteObjective returns true.
            imageTick.setVisibility(suggestionData.isSameForteObjective() ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.button_add_connect)
        void onAddConnectTapped() {
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Disabled until the request answers, so repeated taps cannot post duplicate requests
            // for the same row.
            buttonAddConnect.setEnabled(false);
            sentRequest(pos, mSuggestionDatas.get(pos), buttonSent, buttonAddConnect);
        }

        @OnClick(R.id.root)
        void onItemTapped() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Nothing is opened if the holder no longer maps to an item.
            Intent intent = new Intent(mContext, UserProfileActivity.class);
            // UserData is passed as a Serializable extra under the key "suggestion_data".
            intent.putExtra("suggestion_data", mSuggestionDatas.get(getAdapterPosition()));
            // FeedActivity receives the result under REQUEST_USER_PROFILE_FROM_SUGGESTION.
            mContext.startActivityForResult(intent, REQUEST_USER_PROFILE_FROM_SUGGESTION);
        }
    }

    public void notifyAdapter(ArrayList<UserData> datas) {
        // Filling the existing object keeps the caller's reference valid. notifyDataSetChanged is
        // used because every position may now hold a different user.
        this.mSuggestionDatas.clear();
        this.mSuggestionDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Fetches the current suggestions and passes them to notifyAdapter. Errors are ignored, so the
     * list keeps its state from after the removal.
     */
    private void getSuggestions() {

        // The anonymous TypeToken subclass keeps the element type ArrayList<UserData>, which
        // erasure would otherwise lose, so the response can be parsed as a list of UserData.
        Type type = new TypeToken<ArrayList<UserData>>() {
        }.getType();

        DataManager.getInstance().getSuggessions(type, new DataManager.DataManagerListener<ArrayList<UserData>>() {
            @Override
            public void onSuccess(ArrayList<UserData> datas) {
                notifyAdapter(datas);
            }

            @Override
            public void onError(Object response) {
            }
        });
    }
}
