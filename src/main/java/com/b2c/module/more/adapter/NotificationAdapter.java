/*
 * Shows stored notifications in a RecyclerView list and, on a tap, marks the notification read and
 * opens the screen that its target id and operation point to. Each row's look and its destination
 * both come from the Intent that NotificationHelper builds from the entity's target fields.
 * bindData reads that Intent's screen_type extra to pick an icon, and onItemTapped reads its
 * component class name to decide whether a server check must pass first. The adapter keeps the
 * caller's list by reference. The tap path changes entities in that list in place and writes them
 * to the local database.
 */
package com.b2c.module.more.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.database.DatabaseManager;
import com.b2c.database.entity.NotificationEntity;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.user.UserData;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ImageHelper;
import com.b2c.util.NotificationHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> implements AppConstants {

    /**
     * Used for colors, strings, database access, progress and error helpers, and for starting the
     * target activities.
     */
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference, not copied, so a caller that changes this list must also call one of the
     * adapter's notify methods.
     */
    private List<NotificationEntity> mDatas;

    public NotificationAdapter(Activity context, List<NotificationEntity> datas) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to the RecyclerView itself.
        View view = mLayoutInflater.inflate(R.layout.row_item_notification, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_user)
        CircleImageView imageUser;

        @BindView(R.id.text_title)
        TextView textTitle;

        @BindView(R.id.text_body)
        TextView textBody;

        @BindView(R.id.text_time)
        TextView textTime;

        @BindView(R.id.text_image_icon)
        TextView textImageIcon;

        @BindView(R.id.root)
        ConstraintLayout root;

        private ViewHolder(View view) {
            super(view);
            // Fills the annotated fields and attaches the row-tap handler; the fields can be used
            // only after this call.
            ButterKnife.bind(this, view);
        }

        /**
         * Every branch sets each view explicitly, including empty text. Without this, a recycled
         * holder would keep showing the previous row's values.
         */
        private void bindData(NotificationEntity data) {
            // Read rows get the white color resource and unread rows get a fixed literal color, so
            // the two states stay distinct as holders are reused.
            if (data.isRead() == true) {
                root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            } else {
                root.setBackgroundColor(Color.parseColor("#EEF5FC"));
            }

            if (!TextUtils.isEmpty(data.getTitle())) {
                textTitle.setText(data.getTitle());
            } else {
                textTitle.setText("");
            }

            if (!TextUtils.isEmpty(data.getSubject())) {
                textBody.setText(data.getSubject());
            } else {
                textBody.setText("");
            }

            if (!TextUtils.isEmpty(data.getDateTime())) {
                textTime.setText(data.getDateTime());
            } else {
                textTime.setText("");
            }

            // Builds the same Intent that a tap would launch, here only to read its screen_type
            // extra for the icon. Rows without that extra fall back to the bell glyph on a grey
            // circle.
            Intent intent = new NotificationHelper().getIntentByPayloadForService(data.getTargetId(), data.getTargetOperation(), mContext);

            if (intent.hasExtra("screen_type")) {
                showIcon(intent.getStringExtra("screen_type"), data, imageUser, textImageIcon);
            } else {
                textImageIcon.setVisibility(View.VISIBLE);
                imageUser.setImageResource(R.color.colorGrey80);
                textImageIcon.setText(mContext.getString(R.string.font_bell));
            }
        }

        @OnClick(R.id.root)
        void onItemTapped() {

            // Checked first so that an offline tap neither marks the notification read nor starts
            // any request.
            if (!ConnectionDetector.isNetworkAvailable(mContext)) {
                SnackBarHelper.show(root, mContext.getString(R.string.internet_error));
                return;
            }

            try {

                // getAdapterPosition gives the row's current position in the adapter, which can
                // differ from the position the row was bound at if items moved since.
                NotificationEntity entity = mDatas.get(getAdapterPosition());

                // The read flag is set on the shared entity, repainted at once and saved to the
                // database before any navigation. The row therefore stays read even when the later
                // server check fails.
                entity.setRead(true);
                root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                DatabaseManager.getAppDatabase(mContext).notificationDao().updateNotification(entity);

                Intent intent = new NotificationHelper().getIntentByPayloadForService(entity.getTargetId(), entity.getTargetOperation(), mContext);

                // Profile targets are verified with checkUserStatus, and event-detail and
                // MoMActivity targets with checkEventStatus; both start the activity only after a
                // successful server reply. The home screen starts as a new task that clears the
                // existing back stack, and every other target starts directly.
                if (intent.getComponent().getClassName().equals("com.b2c.module.friend.UserProfileActivity")) {
                    checkUserStatus(entity.getTargetId(), root, intent);
                } else if (intent.getComponent().getClassName().equals("com.b2c.module.events.activities.EventDetailActivity")) {
                    checkEventStatus(entity.getTargetId(), root, intent);
                } else if (intent.getComponent().getClassName().equals("com.b2c.module.mom.MoMActivity")) {
                    checkEventStatus(entity.getTargetId(), root, intent);
                } else if (intent.getComponent().getClassName().equals("com.b2c.module.home.NewHomeActivity")) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(intent);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows a progress indicator, asks the server about the event path, and starts the Intent
     * built in onItemTapped only on success. On error it hides the indicator and lets ErrorManager
     * report the failure against the given root view.
     */
    private void checkEventStatus(String eventUrlPath, ConstraintLayout root, Intent intent) {
        ProgressHelper.start(mContext);
        DataManager.getInstance().checkEventStatus(eventUrlPath, EventData.class, new DataManager.DataManagerListener<EventData>() {
            @Override
            public void onSuccess(EventData response) {
                ProgressHelper.stop();
                mContext.startActivity(intent);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(mContext, root, response).handleErrorResponse();
            }
        });
    }

    /**
     * Same flow as checkEventStatus, but it verifies a user path through checkUserStatus and types
     * the response as UserData.
     */
    private void checkUserStatus(String userUrlPath, ConstraintLayout root, Intent intent) {
        ProgressHelper.start(mContext);
        DataManager.getInstance().checkUserStatus(userUrlPath, UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData response) {
                ProgressHelper.stop();
                mContext.startActivity(intent);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(mContext, root, response).handleErrorResponse();
            }
        });
    }

    /**
     * Maps the screen_type extra to the row's avatar. Event screens show a text glyph over a grey
     * circle, profile screens hide the glyph and load the user's photo by target id with a
     * placeholder, and any other value shows the bell glyph.
     */
    private void showIcon(String screenType, NotificationEntity data, CircleImageView imageView, TextView textImageIcon) {
        switch (screenType){

            case "event_screen": {
                textImageIcon.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.color.colorGrey80);
                textImageIcon.setText(mContext.getString(R.string.meetin));
                break;
            }

            // The photo URL is BASE_URL followed by UserProfile/Photo/ and the target id. For
            // example, a target id of 42 requests BASE_URL + UserProfile/Photo/42.
            case "profile_screen": {
                textImageIcon.setVisibility(View.GONE);
                ImageHelper.showImage(mContext,
                        AppConfigurations.BASE_URL + "UserProfile/Photo/" + data.getTargetId(),
                        imageView, R.drawable.ic_user_ph, true);
                break;
            }

            // Matches the fallback in bindData for Intents that have no screen_type at all.
            default: {
                textImageIcon.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.color.colorGrey80);
                textImageIcon.setText(mContext.getString(R.string.font_bell));
                break;
            }
        }
    }
}
