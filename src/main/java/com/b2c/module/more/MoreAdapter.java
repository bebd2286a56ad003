/*
 * Lists the More-menu entries in a RecyclerView and routes taps on them. The constructor copies
 * the MoreEnum array into a list, and each holder shows a row's name and icon from that list by
 * position. A tap reads the row's displayed name back and passes it to handleItemClick, which
 * opens an activity, a browser page, the share chooser or a logout confirmation dialog. All
 * navigation, dialogs and logout go through the owning MoreFragment and its activity.
 */
package com.b2c.module.more;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.OptionDialog;
import com.b2c.module.common.MoreEnum;
import com.b2c.module.more.activities.AppSettingActivity;
import com.b2c.module.more.activities.FeedbackActivity;
import com.b2c.module.more.activities.NotificationActivity;
import com.b2c.module.premium.OrdersWebViewActivity;
import com.b2c.util.IntentHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {

    /**
     * The owning fragment, used to start activities, host the logout dialog, and call shareApp and
     * doLogout.
     */
    private MoreFragment mContext;
    private ArrayList<MoreEnum> mDatas;
    private LayoutInflater mLayoutInflater;

    public MoreAdapter(MoreFragment context, MoreEnum[] MoreEnum) {
        mContext = context;
        // Copied into the adapter's own ArrayList, and adapter positions index straight into it.
        mDatas = new ArrayList<>(Arrays.asList(MoreEnum));
        // Built from the fragment's activity, so the adapter has to be created while the fragment
        // is attached.
        mLayoutInflater = LayoutInflater.from(mContext.getActivity());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.row_item_more, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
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
        ImageView imageOption;

        @BindView(R.id.text_count)
        TextView textCount;

        @BindView(R.id.root)
        ConstraintLayout root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            MoreEnum me = mDatas.get(position);
            textName.setText(me.getName());
            imageOption.setImageResource(me.getImageSrc());
        }

        @OnClick(R.id.root)
        void onItemTaped() {
            // The action is chosen by the text on screen, not by the enum value. The names
            // MoreEnum returns must therefore match the case labels exactly, and a name with no
            // matching case does nothing.
            String itemName = textName.getText().toString();
            handleItemClick(itemName);
        }
    }

    private void handleItemClick(String itemName) {
        // For example, a row showing "Logout" reaches showLogoutPopUp, so the server is contacted
        // only after the user confirms.
        switch (itemName) {
            case "App Settings":
                openActivity(AppSettingActivity.class);
                break;
            case "Notifications":
                openActivity(NotificationActivity.class);
                break;
            case "Terms & Conditions":
                openIntent("https://www.linkwave.example/terms/index");
                break;
            case "Privacy Policy":
                openIntent("https://www.linkwave.example/privacy/index");
                break;
            case "Give Us Feedback":
                openActivity(FeedbackActivity.class);
                break;
            case "Logout":
                showLogoutPopUp();
                break;
            case "Share App":
                mContext.shareApp();
                break;
            case "My Orders":
                Intent intent = new Intent(mContext.getActivity(), OrdersWebViewActivity.class);
                mContext.getActivity().startActivity(intent);
                break;

        }
    }

    private void showLogoutPopUp() {
        ArrayList<String> options = AppConstants.yesNoOptions();
        // handleDialogClick receives the option picked in the dialog, and the title and message
        // come from string resources.
        final OptionDialog optionDialog = new OptionDialog(this::handleDialogClick, options, mContext.getString(R.string.logout), mContext.getString(R.string.logout_description));
        optionDialog.show(mContext.getChildFragmentManager(), optionDialog.getTag());
    }

    private void handleDialogClick(String selection) {
        // Only "Yes" acts here, and any other selection does nothing.
        switch (selection) {
            case "Yes":
                mContext.doLogout();
                break;
        }
    }

    private void openIntent(String linkUrl) {
        // When getBrowserIntent returns null the tap is ignored. Otherwise a second call builds
        // the intent that is started.
        if (IntentHelper.getBrowserIntent(linkUrl) != null) {
            mContext.getActivity().startActivity(IntentHelper.getBrowserIntent(linkUrl));
        }
    }

    /**
     * Starts the given activity class from the fragment's activity, with no extras.
     */
    private void openActivity(Class tClass) {
        Intent intent = new Intent(mContext.getActivity(), tClass);
        mContext.getActivity().startActivity(intent);
    }
}
