/*
 * Feeds a RecyclerView with global search results, where each GlobalSearchData item picks one of
 * two row layouts by its search view type: 1 for a result row and 2 for a no-data row.
 * onCreateViewHolder inflates the layout for the type, and onBindViewHolder casts the holder back
 * to the matching class and fills it. A tap on a result row opens a screen chosen by the item's
 * search filter. The item list is shared with whoever passed it in, and updateAdapter replaces its
 * contents in place.
 */
package com.b2c.module.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.GlobalSearchFilterEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.globalSearch.GlobalSearchData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.task.TaskActivity;
import com.b2c.util.AppUtils;
import com.b2c.util.ImageHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GlobalSearchAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    private ArrayList<GlobalSearchData> mGlobalSearchData;

    /**
     * The list is kept by reference, not copied, so changes made through updateAdapter also change
     * the caller's list.
     */
    public GlobalSearchAdapter (Activity context, ArrayList<GlobalSearchData> globalSearchData) {
        mContext = context;
        mGlobalSearchData = globalSearchData;
        mLayoutInflater = LayoutInflater.from(context);
    }

    // View type 1 is a search result row, 2 is the "no data found" row
    @Override
    public int getItemViewType(int position) {
        // The type number passes through unchanged, so this method and the switches in
        // onCreateViewHolder and onBindViewHolder read the same value; for example an item of type
        // 2 gets a NoDataFoundViewHolder.
        switch (mGlobalSearchData.get(position).getSearchViewType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because RecyclerView hands back a holder made by onCreateViewHolder for
        // this position's view type.
        switch (mGlobalSearchData.get(position).getSearchViewType()) {
            case 1:
                ((SearchViewHolder) holder).bindData(mGlobalSearchData.get(position));
                break;
            case 2:
                ((NoDataFoundViewHolder) holder).bindData(mGlobalSearchData.get(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = mLayoutInflater.inflate(R.layout.row_item_global_search, parent, false);
                return new SearchViewHolder(view);
            case 2:
                view = mLayoutInflater.inflate(R.layout.row_item_no_data_found, parent, false);
                return new NoDataFoundViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mGlobalSearchData.size();
    }

    private void showImage() {

    }

    private int getDefaultImage(GlobalSearchData globalSearchData, ImageView imageView) {
        // Turns the item's filter into an enum to choose the row image, and returns the drawable
        // it used, or 0 when there is none.
        GlobalSearchFilterEnum globalSearchFilterEnum = GlobalSearchFilterEnum.getEnum(globalSearchData.getSearchFilter());
        switch (globalSearchFilterEnum) {
            case PEOPLE:
                imageView.setVisibility(View.VISIBLE);
                // People and events build an image URL from BASE_URL, "UserMedia/" and the item's
                // media path, so a media path a.jpg gives BASE_URL + "UserMedia/a.jpg".
                // ImageHelper also gets the same drawable that this case returns.
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserMedia/" + globalSearchData.getMediaPath(),
                        imageView, R.drawable.ic_user_ph, true);
                return R.drawable.ic_user_ph;

            case EVENT:
                imageView.setVisibility(View.VISIBLE);
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserMedia/" + globalSearchData.getMediaPath(),
                        imageView, R.drawable.app_background, true);
                return R.drawable.app_background;

            case TASK:
            case FORTE:
            case COMPANY:
            case FUNCTION:
            case OBJECTIVE:
            case INDUSTRY:
                imageView.setVisibility(View.VISIBLE);
                // The remaining filters show the fixed logo resource with no network load.
                imageView.setImageResource(R.drawable.ic_logo);
                return R.drawable.ic_logo;

            default:
                // INVISIBLE rather than GONE keeps the image's space, so the row layout does not
                // shift.
                imageView.setVisibility(View.INVISIBLE);
                return 0;
        }
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_user) ImageView imageUser;
        @BindView(R.id.text_type) TextView textType;
        @BindView(R.id.text_name) TextView textName;
        @BindView(R.id.text_email) TextView textEmail;

        SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData (GlobalSearchData globalSearchItemData) {
            if (globalSearchItemData == null) {
                return;
            }
            final Picasso picasso = Picasso.get();
            // Cancelling any pending Picasso load for this recycled image view stops an earlier
            // row's image from landing on the new item.
            picasso.cancelRequest(imageUser);


            // getName() must not be null. After trim, a whitespace-only name counts as empty and
            // clears textName.
            if (!TextUtils.isEmpty(globalSearchItemData.getName().trim())) {
                textName.setText(globalSearchItemData.getName().trim());
            } else {
                textName.setText("");
            }

            // The filter's key is shown as the row's type label.
            GlobalSearchFilterEnum globalSearchFilterEnum = GlobalSearchFilterEnum.getEnum(globalSearchItemData.getSearchFilter());
            textType.setText(globalSearchFilterEnum.getKey());
            getDefaultImage(globalSearchItemData, imageUser);

            textEmail.setVisibility(globalSearchFilterEnum == GlobalSearchFilterEnum.PEOPLE ? View.VISIBLE : View.GONE);

            // A null or empty email hides the email view, and any other email is shown, whatever
            // the filter.
            if (!TextUtils.isEmpty(globalSearchItemData.getEmail())) {
                textEmail.setVisibility (View.VISIBLE);
                textEmail.setText(globalSearchItemData.getEmail());
            } else {
                textEmail.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // A holder whose row was removed or not yet laid out reports NO_POSITION, so the tap
            // is ignored instead of reading a wrong index.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GlobalSearchData globalSearchData = mGlobalSearchData.get(position);
            GlobalSearchFilterEnum globalSearchFilterEnum = GlobalSearchFilterEnum.getEnum(globalSearchData.getSearchFilter());
            switch (globalSearchFilterEnum) {
                case PEOPLE:
                    // The keyboard is hidden before the new screen opens, and the item's URL path
                    // goes along as the deeplink_data extra.
                    AppUtils.hideKeyboard(mContext);
                    Intent intentProfile = new Intent(mContext, UserProfileActivity.class);
                    intentProfile.putExtra("deeplink_data", globalSearchData.getUrlPath());
                    mContext.startActivity(intentProfile);
                    break;
                case EVENT:
                    AppUtils.hideKeyboard(mContext);
                    Intent intentEvent = new Intent(mContext, EventDetailActivity.class);
                    intentEvent.putExtra("deeplink_data", globalSearchData.getUrlPath());
                    mContext.startActivity(intentEvent);
                    break;

                case TASK:
                    AppUtils.hideKeyboard(mContext);
                    Intent intent;
                    // A task with a URL path opens the event detail screen with that path, and one
                    // without a path opens the task screen with no extra.
                    if(!TextUtils.isEmpty(globalSearchData.getUrlPath())) {
                        intent = new Intent(mContext, EventDetailActivity.class);
                        intent.putExtra("deeplink_data", globalSearchData.getUrlPath());
                    } else {
                        intent = new Intent(mContext, TaskActivity.class);
                    }
                    mContext.startActivity(intent);
                    break;

                // These filters do nothing on tap.
                case OBJECTIVE:
                case FORTE:
                case COMPANY:
                case FUNCTION:
                case INDUSTRY:
                    break;
            }
        }
    }

    public void updateAdapter(ArrayList<GlobalSearchData> updatedDatas) {
        // Clearing and then adding in place keeps the same list object that the holders and the
        // caller reference. notifyDataSetChanged then rebinds every visible row.
        mGlobalSearchData.clear();
        mGlobalSearchData.addAll(updatedDatas);
        notifyDataSetChanged();
    }

    class NoDataFoundViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_no_data_found) TextView textNoDataFound;

        NoDataFoundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData (GlobalSearchData globalSearchData) {
            // Shows the item's trimmed name as the message, so the no-data row's text comes from
            // the data rather than from a fixed string.
            textNoDataFound.setText(globalSearchData.getName().trim());
        }
    }
}
