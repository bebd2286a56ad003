/*
 * Shows a mixed home feed in one list, where each FeedData entry's key chooses the row kind. The
 * rows are a notification, a horizontal list of suggested users, a horizontal list of suggested
 * events, or a progress row. getItemViewType turns the key into a code, and onCreateViewHolder
 * builds the holder for that code. onBindViewHolder maps the key again with its own local
 * numbering and hands each holder its part of the entry. The list passed in is held by reference,
 * and showProgress and hideProgress add and remove a trailing loading entry on it. Tapping a
 * notification opens a grouped, profile or event screen.
 */
package com.b2c.module.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.FeedCategoryEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.home.FeedData;
import com.b2c.model.home.NotificationFeedData;
import com.b2c.model.user.UserData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.ClubNotificationActivity;
import com.b2c.module.home.FeedActivity;
import com.b2c.util.ImageHelper;
import com.b2c.util.SimpleDateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter implements AppConstants, AppConfigurations {

    /**
     * Used as the context for nested adapters and image loads, and to start the screens opened by
     * taps.
     */
    private FeedActivity mContext;
    /**
     * This is the same list the caller passed in. showProgress and hideProgress change it in
     * place, so the caller sees those entries too.
     */
    private ArrayList<FeedData> mFeedDatas;


    public FeedAdapter(FeedActivity context, ArrayList<FeedData> feedDatas) {
        this.mContext = context;
        this.mFeedDatas = feedDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        // These codes must match those returned by getItemViewType. For example, the key
        // LoadingView gives 0 and so inflates the progress row.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_progress, parent, false);
                viewHolder = new LoadingViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_notification_home, parent, false);
                viewHolder = new NotificationViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_home_user_recycle, parent, false);
                viewHolder = new UserViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_home_events_recycle, parent, false);
                viewHolder = new EventsViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FeedData data = mFeedDatas.get(position);
        int viewType = -1;
        // This numbering differs from getItemViewType. NewsFeeds is 0 here but 1 there, yet both
        // lead to NotificationViewHolder, so the casts below line up with the holders that
        // onCreateViewHolder built.
        switch (data.getKey()) {

            case "NewsFeeds":
                viewType = 0;
                break;
            case "ConnectSuggestions":
                viewType = 1;
                break;
            case "EventSuggestions":
                viewType = 2;
                break;
            case "LoadingView":
                viewType = 3;
                break;

        }
        // LoadingView maps to 3 here, which has no case, so the progress row gets no binding.
        switch (viewType) {
            case 0:
                ((NotificationViewHolder) holder).bindData(data.getNotifications());


                break;
            case 1:

                ((UserViewHolder) holder).bindData(data.getConnectDatas());

                break;
            case 2:

                ((EventsViewHolder) holder).bindData(data.getEventDatas());
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the loading entry while one is shown.
        return mFeedDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0: loading, 1: notification, 2: user suggestions, 3: event suggestions
        int viewType = -1;
        switch (mFeedDatas.get(position).getKey()) {


            case "LoadingView":
                viewType = 0;
                break;
            case "NewsFeeds":
                viewType = 1;
                break;
            case "ConnectSuggestions":
                viewType = 2;
                break;
            case "EventSuggestions":
                viewType = 3;
                break;
            default:
                viewType = -1;


        }
        return viewType;
    }

    /**
     * Appends an entry whose only content is its key, so getItemViewType renders it as the
     * progress row. The insert notice uses the new last index: 5 entries become 6, and index 5 is
     * announced.
     */
    public void showProgress() {
        FeedData feedData = new FeedData();
        feedData.setKey("LoadingView");
        mFeedDatas.add(feedData);
        notifyItemInserted(mFeedDatas.size() - 1);

    }

    /**
     * Assumes the last entry is the one added by showProgress, because it removes whatever is
     * last. After the removal, the size equals the old last index. With 6 entries, index 5 is
     * removed and notifyItemRemoved(5) is announced.
     */
    public void hideProgress() {

        mFeedDatas.remove(mFeedDatas.size() - 1);
        notifyItemRemoved(mFeedDatas.size());
    }


    /**
     * An inner class, so a tap can read the adapter's list and start screens from its activity.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textNotification;
        @BindView(R.id.image_user)
        CircleImageView imageUser;
        @BindView(R.id.text_date_time)
        TextView textDateTime;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.group_club_user_image)
        Group groupClubUserImage;
        @BindView(R.id.image_user_1)
        CircleImageView imageUser_1;
        @BindView(R.id.image_user_2)
        CircleImageView imageUser_2;


        public NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Text and date are set only when present. An empty value leaves whatever the recycled row
         * showed before.
         */
        public void bindData(NotificationFeedData notificationData) {

            if (!TextUtils.isEmpty(notificationData.getNotificationFeed())) {
                textNotification.setText(notificationData.getNotificationFeed());

            }

            if (!TextUtils.isEmpty(notificationData.getNotificationDate())) {
                textDateTime.setText(SimpleDateFormatter.getFeedNotificationDateFormat(notificationData.getNotificationDate()));
            }

            // A clubbed list hides the single picture and shows the two-picture group. Pictures
            // load only when there are at least two users. With fewer, both images show the
            // placeholder.
            if (notificationData.getClubbedUserData() != null) {

                imageUser.setVisibility(View.GONE);
                groupClubUserImage.setVisibility(View.VISIBLE);
                // Placeholders are set first, so a recycled row never keeps an earlier entry's
                // pictures when no load replaces them.
                imageUser_1.setImageResource(R.drawable.ic_user_ph);
                imageUser_2.setImageResource(R.drawable.ic_user_ph);

                if (notificationData.getClubbedUserData().size() >= 2) {


                    if (!TextUtils.isEmpty(notificationData.getClubbedUserData().get(0).getProfileUrlPath())) {
                        // The profile path is appended to a fixed photo endpoint. Empty paths are
                        // skipped, and the view keeps the placeholder.
                        ImageHelper.showImage(mContext,
                                AppConfigurations.BASE_URL + "UserProfile/Photo/" + notificationData.getClubbedUserData().get(0).getProfileUrlPath(),
                                this.imageUser_1,
                                R.drawable.ic_user_ph, true);
                    }
                    // Index 1 is reachable because the size check above requires at least two
                    // users.
                    if (!TextUtils.isEmpty(notificationData.getClubbedUserData().get(1).getProfileUrlPath())) {
                        ImageHelper.showImage(mContext,
                                AppConfigurations.BASE_URL + "UserProfile/Photo/" + notificationData.getClubbedUserData().get(1).getProfileUrlPath(),
                                this.imageUser_2,
                                R.drawable.ic_user_ph, true);
                    }


                }


            } else {

                // Hides the two-picture group that an earlier clubbed entry may have shown on this
                // recycled row.
                groupClubUserImage.setVisibility(View.GONE);
                imageUser.setVisibility(View.VISIBLE);
                imageUser.setImageResource(R.drawable.ic_user_ph);

                // Null user data or an empty path leaves the single picture as the placeholder.
                if (notificationData.getUserNotificationData() != null && !TextUtils.isEmpty(notificationData.getUserNotificationData().getProfileUrlPath())) {


                    ImageHelper.showImage(mContext,
                            AppConfigurations.BASE_URL + "UserProfile/Photo/" + notificationData.getUserNotificationData().getProfileUrlPath(),
                            this.imageUser,
                            R.drawable.ic_user_ph, true);
                }

            }
        }

        @OnClick(R.id.root)
        void onItemTapped() {

            // A holder that is not currently tied to an adapter position reports NO_POSITION.
            // There is no entry to read then, so the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            NotificationFeedData notifications = (mFeedDatas.get(position)).getNotifications();
            // Any non-empty clubbed list opens the grouped screen with the whole notification as
            // an extra, and the category is never checked.
            if (notifications.getClubbedUserData() != null && notifications.getClubbedUserData().size() > 0) {

                Intent intent = new Intent(mContext, ClubNotificationActivity.class);
                intent.putExtra("data", notifications);
                mContext.startActivity(intent);
                return;

            }

            // The category code picks the target screen. A code that yields null ends the tap with
            // nothing opened, and so does an empty entity path.
            FeedCategoryEnum fce = FeedCategoryEnum.getEnum(notifications.getCategory());

            if (fce == null) return;
            if (TextUtils.isEmpty(notifications.getEntityUrlPath())) return;

            Intent intent = null;

            // The connect and profile categories both open the profile screen. For these screens
            // the entity path is passed under the deeplink_data extra.
            switch (fce) {


                case CONNECT:
                case USER_PROFILE:

                    intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("deeplink_data", (mFeedDatas.get(position)).getNotifications().getEntityUrlPath());

                    break;

                case EVENT:
                    intent = new Intent(mContext, EventDetailActivity.class);
                    intent.putExtra("deeplink_data", (mFeedDatas.get(position)).getNotifications().getEntityUrlPath());
                    break;
            }

            mContext.startActivity(intent);
        }
    }

    /**
     * Each bind builds a fresh nested adapter and horizontal layout manager from the row's
     * suggestions. This replaces whatever a recycled row held.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_user)
        RecyclerView recyclerViewUser;

        /**
         * Holds the most recent nested adapter, and nothing else in this class reads it.
         */
        private SuggestionsAdapter adapter;

        public UserViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindData(ArrayList<UserData> userSuggestionDatas) {

            adapter = new SuggestionsAdapter(mContext, userSuggestionDatas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            recyclerViewUser.setLayoutManager(linearLayoutManager);
            recyclerViewUser.setAdapter(adapter);


        }

    }

    /**
     * Like the user row, each bind gives the nested list a new adapter over the entry's events and
     * a horizontal layout.
     */
    public class EventsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_events)
        RecyclerView recyclerViewEvents;

        /**
         * Public, and replaced on every bind.
         */
        public EventsAdapter adapter;

        public EventsViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);

        }

        public void bindData(ArrayList<EventData> eventDatas) {


            adapter = new EventsAdapter(mContext, eventDatas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            recyclerViewEvents.setLayoutManager(linearLayoutManager);
            recyclerViewEvents.setAdapter(adapter);

        }
    }

    /**
     * The progress row has nothing to bind, and its view shows as inflated.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress)
        ProgressBar progressBar;

        private LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
