/*
 * Backs a RecyclerView of connection rows in four layouts, picked by each ConnectUserData's view
 * type: 0 uses SentViewHolder, 1 AcceptViewHolder, 2 PendingViewHolder and 3 BlockViewHolder. Each
 * holder fills its row from the shared list in bindData. Taps become server calls, a profile or
 * mutual-connection screen, or a callback to the hosting fragment. Server calls run through
 * DataManager behind a progress indicator. On success they change the list and call updateAdapter,
 * which refilters through the fragment, toggles its placeholder and redraws. The hosting fragment
 * must be a FriendRequestFragment, since many paths cast to it.
 */
package com.b2c.module.connects.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.connect.PostConnectStatusRequest;
import com.b2c.model.tag.TagData;
import com.b2c.module.common.UserStatusEnum;
import com.b2c.module.connects.FriendRequestFragment;
import com.b2c.module.connects.activities.UserProfileTrackerActivity;
import com.b2c.module.friend.activities.MutualConnectActivity;
import com.b2c.util.AppUtils;
import com.b2c.util.ImageHelper;
import com.b2c.util.ProgressHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FreindRequestAdapter extends RecyclerView.Adapter implements AppConfigurations, AppConstants {

    /**
     * The rows on screen. The constructor keeps the caller's list object, and updateAdapter clears
     * and refills that same object.
     */
    private ArrayList<ConnectUserData> mConnectUserData;
    /**
     * Hosting fragment, not a Context. It supplies the activity, strings and fragment manager, and
     * is cast to FriendRequestFragment for callbacks and shared data.
     */
    private Fragment mContext;

    public FreindRequestAdapter(Fragment mContext, ArrayList<ConnectUserData> connectUserData) {
        this.mContext = mContext;
        this.mConnectUserData = connectUserData;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 to 3 pass through unchanged, and any other value yields -1.
        switch (mConnectUserData.get(position).getViewType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }

        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 inflate the same friend-request layout but get different holders, which
        // show and handle the accept and reject buttons differently.
        switch (viewType) {
            case 0:
                return new SentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_friend_request, parent, false));
            case 2:
                return new PendingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_friend_request, parent, false));
            case 1:
                return new AcceptViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_connects, parent, false));
            case 3:
                return new BlockViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_blocked, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the item's own view type, so each cast holds only while that type matches
        // the one onCreateViewHolder used for this holder.
        switch (mConnectUserData.get(position).getViewType()) {
            case 0:
                ((SentViewHolder) holder).bindData();
                break;
            case 2:
                ((PendingViewHolder) holder).bindData();
                break;
            case 1:
                ((AcceptViewHolder) holder).bindData();
                break;
            case 3:
                ((BlockViewHolder) holder).bindData();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mConnectUserData.size();
    }

    /**
     * Row for view type 2. Accept and reject post a new connection status for that row's user.
     */
    class PendingViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.image_check)
        ImageView imageCheck;
        @BindView(R.id.text_invite_sent)
        TextView textInviteSent;
        @BindView(R.id.group)
        Group group;
        @BindView(R.id.constarint_mutual)
        ConstraintLayout constarintMutual;
        @BindView(R.id.image_accept)
        ImageView imageAccept;
        @BindView(R.id.image_reject)
        ImageView imageReject;

        public PendingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // Reads the row through getAdapterPosition, not a passed position, so the result
            // depends on the holder's current position.
            ConnectUserData connectUserData = mConnectUserData.get(getAdapterPosition());
            // A null or empty name sets an empty string, which clears any text left from a
            // recycled row.
            if (!TextUtils.isEmpty(connectUserData.getName()))
                textName.setText(connectUserData.getName());
            else
                textName.setText("");

            // With a profile path, the photo URL is BASE_URL + "UserProfile/Photo/" + path; for
            // example, path "p1.jpg" gives BASE_URL followed by "UserProfile/Photo/p1.jpg".
            // Without a path the placeholder drawable is set, so a recycled row does not keep the
            // previous photo.
            if (!TextUtils.isEmpty(connectUserData.getProfileUrlPath())) {
                ImageHelper.showImage(mContext.getActivity(), AppConfigurations.BASE_URL + "UserProfile/Photo/" + connectUserData.getProfileUrlPath(), imageUser, R.drawable.ic_user_ph, true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
            // A null or empty tagline falls back to the text "Not Specified".
            String tagline = !TextUtils.isEmpty(connectUserData.getTagLine()) ? connectUserData.getTagLine() : "Not Specified";
            textDesignation.setText(tagline);

            // The mutual group is shown only for a positive count. The count is the format
            // argument of mutual_connect_count; for example, 3 is passed in as 3, while 0 hides
            // the group.
            if (mConnectUserData.get(getAdapterPosition()).getMutualConnectCount() > 0) {
                group.setVisibility(View.VISIBLE);
                textMutual.setText(mContext.getString(R.string.mutual_connect_count, mConnectUserData.get(getAdapterPosition()).getMutualConnectCount()));
            } else
                group.setVisibility(View.GONE);
        }

        /**
         * Given true, it hides the mutual group, tagline and accept button and shows the check
         * mark and invite-sent text. Given false, it reverses each of those. The reject button is
         * shown either way.
         */
        private void updateView(boolean isVisible) {
            group.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            textDesignation.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            imageAccept.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            imageReject.setVisibility(View.VISIBLE);

            imageCheck.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            textInviteSent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.image_accept)
        void onAcceptTapped() {
            int position = getAdapterPosition();
            // A holder that has lost its position, for example because its row was just removed,
            // reports NO_POSITION. The tap is then ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is passed along so the success handler can write the new status into
            // that row.
            postConnectionStatus(mConnectUserData.get(position), UserStatusEnum.ACCEPTED.getStatus(), position);
        }

        @OnClick(R.id.image_reject)
        void onRejectTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            postConnectionStatus(mConnectUserData.get(position), UserStatusEnum.REJECTED.getStatus(), position);
        }

        @OnClick(R.id.root)
        void onRootTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ((FriendRequestFragment) mContext).onItemTapped(mConnectUserData.get(position));
        }

        @OnClick(R.id.constarint_mutual)
        void onMutualTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            openMutualConnectActivity(mConnectUserData.get(position).getUserId());
        }
    }

    /**
     * Row for view type 0. Reject cancels a request this user sent, and accept only switches the
     * row's visuals.
     */
    class SentViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.image_check)
        ImageView imageCheck;
        @BindView(R.id.text_invite_sent)
        TextView textInviteSent;
        @BindView(R.id.group)
        Group group;
        @BindView(R.id.constarint_mutual)
        ConstraintLayout constarintMutual;
        @BindView(R.id.image_accept)
        ImageView imageAccept;
        @BindView(R.id.image_reject)
        ImageView imageReject;

        public SentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // imageReject is hidden here and shown again below, so once bindData finishes the
            // reject button is visible and the accept button hidden.
            imageReject.setVisibility(View.GONE);
            ConnectUserData connectUserData = mConnectUserData.get(getAdapterPosition());

            if (!TextUtils.isEmpty(connectUserData.getName()))
                textName.setText(connectUserData.getName());
            else
                textName.setText("");

            if (!TextUtils.isEmpty(connectUserData.getProfileUrlPath())) {
                ImageHelper.showImage(mContext.getActivity(), AppConfigurations.BASE_URL + "UserProfile/Photo/" + connectUserData.getProfileUrlPath(), imageUser, R.drawable.ic_user_ph, true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
            String tagline = !TextUtils.isEmpty(connectUserData.getTagLine()) ? connectUserData.getTagLine() : "Not Specified";
            textDesignation.setText(tagline);


            imageAccept.setVisibility(View.GONE);
            imageReject.setVisibility(View.VISIBLE);

            // The count text uses the same mutual_connect_count format as the other rows. A count
            // of 0 or less hides the group.
            if (mConnectUserData.get(getAdapterPosition()).getMutualConnectCount() > 0) {
                group.setVisibility(View.VISIBLE);
                textMutual.setText(mContext.getString(R.string.mutual_connect_count, mConnectUserData.get(getAdapterPosition()).getMutualConnectCount()));
            } else
                group.setVisibility(View.GONE);
        }

        /**
         * Given true, it hides the mutual group, tagline and accept button and shows reject, the
         * check mark and the invite-sent text. Given false, it reverses every one of them.
         */
        private void updateView(boolean isVisible) {
            group.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            textDesignation.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            imageAccept.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            imageReject.setVisibility(isVisible ? View.VISIBLE : View.GONE);

            imageCheck.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            textInviteSent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.image_reject)
        void onRejecttTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Unlike the pending row, this cancels the request by user id rather than posting a
            // status.
            cancelSentRequest(mConnectUserData.get(position));
        }

        @OnClick(R.id.image_accept)
        void onAcceptTapped() {
            // Only changes visibility through updateView(true). No request is sent and the list is
            // unchanged.
            updateView(true);
        }

        @OnClick(R.id.root)
        void onRootTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ((FriendRequestFragment) mContext).onItemTapped(mConnectUserData.get(position));
        }

        @OnClick(R.id.constarint_mutual)
        void onMutualTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            openMutualConnectActivity(mConnectUserData.get(position).getUserId());

        }
    }

    /**
     * Row for view type 1. It shows the user's tags as chips, a share icon, and a menu that opens
     * per-user screens.
     */
    class AcceptViewHolder extends RecyclerView.ViewHolder {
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
        ConstraintLayout constarintMutual;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.chip_group_tags)
        ChipGroup chipTags;
        @BindView(R.id.image_share)
        ImageView imageShare;
        @BindView(R.id.image_more)
        ImageView imageMore;

        public AcceptViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            ConnectUserData connectUserData = mConnectUserData.get(getAdapterPosition());

            if (!TextUtils.isEmpty(connectUserData.getName()))
                textName.setText(connectUserData.getName());
            else
                textName.setText("");

            if (!TextUtils.isEmpty(connectUserData.getProfileUrlPath())) {
                ImageHelper.showImage(mContext.getActivity(), AppConfigurations.BASE_URL + "UserProfile/Photo/" + connectUserData.getProfileUrlPath(), imageUser, R.drawable.ic_user_ph, true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
            String tagline = !TextUtils.isEmpty(connectUserData.getTagLine()) ? connectUserData.getTagLine() : "Not Specified";
            textDesignation.setText(tagline);

            // This row toggles the whole constarintMutual container, where the pending and sent
            // rows toggle a Group.
            if (mConnectUserData.get(getAdapterPosition()).getMutualConnectCount() > 0) {
                constarintMutual.setVisibility(View.VISIBLE);
                textMutual.setText(mContext.getString(R.string.mutual_connect_count, mConnectUserData.get(getAdapterPosition()).getMutualConnectCount()));
            } else
                constarintMutual.setVisibility(View.GONE);

            // The chip group is hidden when there are no tags. Chips are rebuilt only when tags
            // exist, so with none the old chips stay in the hidden group.
            chipTags.setVisibility(connectUserData.getTags().size() > 0 ? View.VISIBLE : View.GONE);

            if (connectUserData.getTags().size() > 0) {
                showTags(connectUserData.getTags());
            }

            // The share icon follows isCalendarSharedToMe on every bind, so a recycled row cannot
            // keep a stale icon.
            imageShare.setVisibility(connectUserData.isCalendarSharedToMe() ? View.VISIBLE : View.GONE);
        }

        private void showTags(ArrayList<TagData> arrayList) {
            // Clears the chips from the previous binding, because holders are reused across rows.
            chipTags.removeAllViews();
            chipTags.setChipSpacingVertical(20);
            for (int i = 0; i < arrayList.size(); i++) {
                Chip chip = new Chip(mContext.getActivity());
                chip.setCloseIconVisible(false);
                chip.setText(arrayList.get(i).getTagName());
                chip.setCloseIconVisible(false);
                // Chip ids are the tag indexes 0, 1, 2 and so on, so they are unique only within
                // this group.
                chip.setId(i);
                chip.setChipStrokeColorResource(R.color.colorPinkRed);
                // The stroke width is 1 dp converted to pixels. The vertical spacing of 20 and the
                // chip height of 40 passed to addView are raw pixels.
                chip.setChipStrokeWidth(AppUtils.convertDpToPixel(1.0f));
                chip.setChipBackgroundColorResource(R.color.colorPinkRed);
                chip.setTextAppearance(R.style.chipTextStyle_White);
                chipTags.addView(chip, ViewGroup.LayoutParams.WRAP_CONTENT, 40);
            }
        }

        @OnClick(R.id.root)
        void onRootTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ((FriendRequestFragment) mContext).onItemTapped(mConnectUserData.get(position));
        }

        @OnClick(R.id.constarint_mutual)
        void onMutualTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            openMutualConnectActivity(mConnectUserData.get(position).getUserId());
        }

        @OnClick(R.id.image_more)
        void onMoreTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            showMorePopUp(mConnectUserData.get(position));
        }

        private void showMorePopUp(ConnectUserData data) {
            // The dialog's callback passes the chosen label, together with the row data captured
            // here, to handleOptions.
            OptionDialog popUp = new OptionDialog(item -> handleOptions(item, data), AppConstants.getMyConnectMoreOptions());
            popUp.show(mContext.getFragmentManager(), "Connect");
        }

        private void handleOptions(String option, ConnectUserData data) {
            // The intent carries the row data under "data" for every choice. Only the two labels
            // below add a screen_type and start the activity; any other label does nothing.
            Intent noteActivityIntent = new Intent(mContext.requireContext(), UserProfileTrackerActivity.class);
            noteActivityIntent.putExtra("data", data);
            switch (option) {
                case "Notes":
                    noteActivityIntent.putExtra("screen_type", "profile_notes");
                    mContext.getActivity().startActivity(noteActivityIntent);
                    break;
                case "User Activity History":
                    noteActivityIntent.putExtra("screen_type", "profile_activity_history");
                    mContext.getActivity().startActivity(noteActivityIntent);
                    break;
            }
        }
    }

    /**
     * Row for view type 3. The unblock text posts the UNBLOCK status, and the row is removed on
     * success.
     */
    class BlockViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.constarint_mutual)
        ConstraintLayout constarintMutual;
        @BindView(R.id.button_unblocked)
        ConstraintLayout buttonUnblock;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.text_unblock_user)
        TextView textUnblock;

        public BlockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            ConnectUserData connectUserData = mConnectUserData.get(getAdapterPosition());
            if (!TextUtils.isEmpty(connectUserData.getName()))
                textName.setText(connectUserData.getName());
            else
                textName.setText("");

            if (!TextUtils.isEmpty(connectUserData.getProfileUrlPath())) {
                ImageHelper.showImage(mContext.getActivity(), AppConfigurations.BASE_URL + "UserProfile/Photo/" + connectUserData.getProfileUrlPath(), imageUser, R.drawable.ic_user_ph, true);
            } else {
                imageUser.setImageResource(R.drawable.ic_user_ph);
            }
            String tagline = !TextUtils.isEmpty(connectUserData.getTagLine()) ? connectUserData.getTagLine() : "Not Specified";
            textDesignation.setText(tagline);

            // Like the accept row, this toggles the whole constarintMutual container by the mutual
            // count.
            if (mConnectUserData.get(getAdapterPosition()).getMutualConnectCount() > 0) {
                constarintMutual.setVisibility(View.VISIBLE);
                textMutual.setText(mContext.getString(R.string.mutual_connect_count, mConnectUserData.get(getAdapterPosition()).getMutualConnectCount()));
            } else
                constarintMutual.setVisibility(View.GONE);

        }

        @OnClick(R.id.text_unblock_user)
        void onUnblockTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Passes the UNBLOCK status to unBlockUser, which on success always removes the row.
            unBlockUser(mConnectUserData.get(position), UserStatusEnum.UNBLOCK.getStatus(), position);
        }

        @OnClick(R.id.root)
        void onRootTapped() {
        }

        @OnClick(R.id.constarint_mutual)
        void onMutualTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            openMutualConnectActivity(mConnectUserData.get(position).getUserId());
        }
    }

    /**
     * Rebuilds the rows on screen. It copies the input, empties mConnectUserData, refills it with
     * the fragment's getFilteredData for the given status, sets the placeholder and redraws.
     */
    public void updateAdapter(ArrayList<ConnectUserData> connectUserData, int status) {
        // The copy is needed because callers pass mConnectUserData itself. Without it, the clear
        // below would empty the input before it is filtered.
        ArrayList<ConnectUserData> myConnectUserData = new ArrayList<>(connectUserData);

        mConnectUserData.clear();

        mConnectUserData.addAll(((FriendRequestFragment) mContext).getFilteredData(myConnectUserData, status));

        // The placeholder follows the filtered size. For example, removing the last row leaves
        // size 0, which calls showPlaceHolder(true, false).
        if (mConnectUserData.size() == 0)
            ((FriendRequestFragment) mContext).showPlaceHolder(true, false);
        else
            ((FriendRequestFragment) mContext).showPlaceHolder(false, true);

        // A full refresh redraws every row, since the list contents may have changed in any
        // position.
        notifyDataSetChanged();
    }

    /**
     * Cancels a sent request on the server by user id. On success it removes the row from the
     * adapter list and from the fragment's connectUserDatas, then refilters with status 0.
     */
    private void cancelSentRequest(ConnectUserData data) {
        // Both callbacks below stop the progress indicator, so each start is paired with a stop.
        ProgressHelper.start(mContext.getActivity());
        DataManager.getInstance().cancelSentRequest(data.getUserId(), MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                // remove(Object) drops the first element equal to data. Removing it from both
                // lists keeps the fragment's list in step with the adapter.
                mConnectUserData.remove(data);
                ((FriendRequestFragment) mContext).connectUserDatas.remove(data);
                updateAdapter(mConnectUserData, 0);
            }

            @Override
            public void onError(Object errorMessage) {
                ProgressHelper.stop();
                // Errors are reported by ErrorManager against the fragment's root view, and the
                // list is left as it was.
                ErrorManager error = new ErrorManager(mContext.getActivity(), ((FriendRequestFragment) mContext).root, errorMessage);
                error.handleErrorResponse();
            }
        });
    }

    /**
     * Posts the chosen status for the row's user. The position is read only when the status is not
     * 2.
     */
    private void postConnectionStatus(ConnectUserData connectUserData, int status, int position) {
        ProgressHelper.start(mContext.getActivity());
        PostConnectStatusRequest request = new PostConnectStatusRequest();
        request.setConnectUserId(connectUserData.getUserId());
        request.setStatus(status);

        DataManager.getInstance().postConnectStatus(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                // Status 2 removes the row from both lists. Any other status is written into the
                // row at the tapped position, which stays in the list. Both branches then refilter
                // with status 2.
                if (status == 2) {
                    mConnectUserData.remove(connectUserData);
                    ((FriendRequestFragment) mContext).connectUserDatas.remove(connectUserData);
                    updateAdapter(mConnectUserData, 2);
                } else {
                    // Relies on the position captured at tap time still pointing at the same row
                    // when the response arrives.
                    mConnectUserData.get(position).setStatus(status);
                    updateAdapter(mConnectUserData, 2);
                }
            }

            @Override
            public void onError(Object errorMessage) {
                ProgressHelper.stop();
                ErrorManager errorManager = new ErrorManager(mContext.getActivity(), ((FriendRequestFragment) mContext).root, errorMessage);
                errorManager.handleErrorResponse();
            }
        });
    }

    /**
     * Sends the same status request as postConnectionStatus, but on success always removes the row
     * from both lists and refilters with status 3.
     */
    private void unBlockUser(ConnectUserData connectUserData, int status, int position) {
        ProgressHelper.start(mContext.getActivity());
        PostConnectStatusRequest request = new PostConnectStatusRequest();
        request.setConnectUserId(connectUserData.getUserId());
        request.setStatus(status);

        DataManager.getInstance().postConnectStatus(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                mConnectUserData.remove(connectUserData);
                ((FriendRequestFragment) mContext).connectUserDatas.remove(connectUserData);
                updateAdapter(mConnectUserData, 3);
            }

            @Override
            public void onError(Object errorMessage) {
                // On failure the progress indicator stops and the error is shown against the
                // fragment's root view; the row stays.
                ProgressHelper.stop();
                ErrorManager errorManager = new ErrorManager(mContext.getActivity(), ((FriendRequestFragment) mContext).root, errorMessage);
                errorManager.handleErrorResponse();
            }
        });
    }

    /**
     * The intent is built from the fragment's context and started from its activity, with the user
     * id under "user_id", so the fragment must be attached when a mutual tap arrives.
     */
    private void openMutualConnectActivity(String userId) {
        Intent mutualActivityIntent = new Intent(mContext.getContext(), MutualConnectActivity.class);
        mutualActivityIntent.putExtra("user_id", userId);
        mContext.getActivity().startActivity(mutualActivityIntent);
    }
}
