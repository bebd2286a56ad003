/*
 * Shows selectable connection rows inside an AddContactActivity, which every method casts mContext
 * to, so any other Activity fails with ClassCastException. The adapter keeps a full list (mDatas)
 * and a shown list (mFilteredList); both start as the same list object passed to the constructor,
 * and rows always render from the shown list. The filter swaps the shown list for name or mobile
 * matches. Filter results and row taps both reapply the activity's select-all rule: the label and
 * checkbox are hidden while the activity's mContacts is non-empty, and the box is checked only
 * when every shown row is checked.
 */
package com.b2c.module.addEvents.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.addEvents.activities.AddContactActivity;
import com.b2c.util.ImageHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ConnectionAdapter extends RecyclerView.Adapter<ConnectionAdapter.ViewHolder> implements AppConfigurations, Filterable {
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ConnectUserData> mFilteredList, mContacts;
    /**
     * This empty list is replaced by the constructor's argument before any filtering can run.
     */
    private ArrayList<ConnectUserData> mDatas = new ArrayList<>();
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            ArrayList<ConnectUserData> shownList;
            // An empty query restores mDatas itself, so afterwards the shown list and the full
            // list are one object again.
            if (charString.isEmpty()) {
                shownList = mDatas;
            } else {
                ArrayList<ConnectUserData> filteredList = new ArrayList<>();
                // Entries are lowercased by name, so the query "jo" matches the name "John"; a
                // nameless entry with mobile "98765" matches "876" by plain substring.
                for (ConnectUserData androidVersion : new ArrayList<>(mDatas)) {
                    // Entries without a name are matched by their mobile number
                    if (!TextUtils.isEmpty(androidVersion.getName())) {
                        if (androidVersion.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(androidVersion);
                        }
                    } else {
                        if (!TextUtils.isEmpty(androidVersion.getMobile()) && androidVersion.getMobile().contains(charString)) {
                            filteredList.add(androidVersion);
                        }
                    }
                }
                shownList = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = shownList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mFilteredList = (ArrayList<ConnectUserData>) results.values;
            notifyDataSetChanged();

            // Example: with 3 shown rows of which 3 are checked, select-all is ticked; with 2 of 3
            // checked it is cleared. An empty result hides both controls.
            if (mFilteredList.size() > 0) {
                if(((AddContactActivity)mContext).mContacts.size() > 0) {
                    ((AddContactActivity) mContext).textSelectAllLabel.setVisibility(View.GONE);
                    ((AddContactActivity) mContext).checkViewSelectAll.setVisibility(View.GONE);
                } else {
                    ((AddContactActivity) mContext).textSelectAllLabel.setVisibility(View.VISIBLE);
                    ((AddContactActivity) mContext).checkViewSelectAll.setVisibility(View.VISIBLE);
                }
                ((AddContactActivity) mContext).checkViewSelectAll.setChecked(getAllCheckedCount() == mFilteredList.size());
            } else {
                ((AddContactActivity) mContext).textSelectAllLabel.setVisibility(View.GONE);
                ((AddContactActivity) mContext).checkViewSelectAll.setVisibility(View.GONE);
                ((AddContactActivity) mContext).checkViewSelectAll.setChecked(false);
            }
        }
    };

    /**
     * No copy is made: both lists reference the caller's list, so changes to its items or size are
     * seen here.
     */
    public ConnectionAdapter(Activity context, ArrayList<ConnectUserData> connectUserDataList) {
        mContext = context;
        mDatas = connectUserDataList;
        mFilteredList = connectUserDataList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_my_connects_add_events, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bindData ignores the position argument and rereads the item through getAdapterPosition.
        holder.bindData(position, mFilteredList.get(position));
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
     * Sets the flag on every shown row, then on each full-list entry whose name equals a shown
     * row's name. Because of this, all entries sharing a name change together, and each call costs
     * shown size times full size comparisons.
     */
    public void selectAll(boolean check) {
        for (int item = 0; item < mFilteredList.size(); item++) {
            mFilteredList.get(item).setChecked(check);
        }
        notifyDataSetChanged();


        for (int datalen = 0; datalen < mFilteredList.size(); datalen++) {
            for (int currLen = 0; currLen < mDatas.size(); currLen++) {
                if (mDatas.get(currLen).getName().equals(mFilteredList.get(datalen).getName())) {

                    mDatas.get(currLen).setChecked(check);

                }
            }
        }
    }

    /**
     * Counts only rows in the shown list, which is what the select-all check compares against.
     */
    public int getAllCheckedCount() {
        int selectedCount = 0;
        for (int item = 0; item < mFilteredList.size(); item++) {
            if (mFilteredList.get(item).isChecked()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * Caches the avatar's default border colour and width at creation so a recycled row can be
     * reset before rebinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkView)
        CheckBox checkBox;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.image_user)
        CircleImageView imageUser;
        @BindView(R.id.root)
        ConstraintLayout root;
        private int defaultBorderColor;
        private int defaultBorderWidth;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            defaultBorderColor = imageUser.getBorderColor();
            defaultBorderWidth = imageUser.getBorderWidth();
        }

        public void bindData(int pos, ConnectUserData itemData) {
            ConnectUserData categoryData = mFilteredList.get(getAdapterPosition());
            // Cancelling a pending Picasso load and resetting text, border and image keeps a
            // recycled row from showing the previous item, such as its red phone-only border.
            Picasso.get().cancelRequest(imageUser);
            textName.setText(null);
            imageUser.setBorderColor(defaultBorderColor);
            imageUser.setBorderWidth(defaultBorderWidth);
            imageUser.setImageResource(R.drawable.ic_user_ph);
            // A named entry shows its name and, when it has a profile path, loads the photo from
            // BASE_URL + "UserProfile/Photo/" + path. A nameless entry with a mobile shows the
            // number with a pink-red border of width 2 and the phonebook placeholder. An entry
            // with neither keeps blank text and the default avatar.
            if (!TextUtils.isEmpty(categoryData.getName())) {
                textName.setText(categoryData.getName());
                if (!TextUtils.isEmpty(categoryData.getProfileUrlPath())) {
                    ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + categoryData.getProfileUrlPath(), imageUser, R.drawable.ic_user_ph, true);
                }

            } else {
                if (!TextUtils.isEmpty(categoryData.getMobile())) {
                    textName.setText(categoryData.getMobile());
                    imageUser.setBorderColor(ContextCompat.getColor(mContext, R.color.colorPinkRed));
                    imageUser.setBorderWidth(2);
                    imageUser.setImageResource(R.drawable.ic_phonebook_placeholder_red);
                }
            }
            checkBox.setChecked(categoryData.isChecked());
        }


        @OnClick(R.id.view)
        void onCheckTapped() {

            // The user id is copied into the new invitee id on every tap, before the branch below.
            mFilteredList.get(getAdapterPosition()).setNewInviteeId(mFilteredList.get(getAdapterPosition()).getUserId());

            // With no invitee id, a tap removes the row from the activity's mContacts, the shown
            // list and the full list; otherwise it toggles the row's checked flag.
            if (mFilteredList.get(getAdapterPosition()).getInviteeId() == null) {
                if (((AddContactActivity) mContext).mContacts != null)
                    ((AddContactActivity) mContext).mContacts.remove(mFilteredList.get(getAdapterPosition()));

                // The item is captured before the index removal so it can still be removed from
                // mDatas by equals afterwards.
                ConnectUserData connectUserData = mFilteredList.get(getAdapterPosition());

                mFilteredList.remove(getAdapterPosition());

                if (((AddContactActivity) mContext).mContacts.size() == 0) {
                    ((AddContactActivity) mContext).checkViewSelectAll.setVisibility(View.VISIBLE);
                    ((AddContactActivity) mContext).textSelectAllLabel.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();

                mDatas.remove(connectUserData);
            } else {
                // The checkbox is flipped first and its new state is then written to the item, so
                // the view and data agree.
                checkBox.setChecked(!checkBox.isChecked());
                mFilteredList.get(getAdapterPosition()).setChecked(checkBox.isChecked());
            }

            // Same select-all rule as publishResults, applied after the tap has changed the list
            // or a checked flag.
            if (mFilteredList.size() > 0) {
                if(((AddContactActivity)mContext).mContacts.size() > 0) {
                    ((AddContactActivity) mContext).textSelectAllLabel.setVisibility(View.GONE);
                    ((AddContactActivity) mContext).checkViewSelectAll.setVisibility(View.GONE);
                } else {
                    ((AddContactActivity) mContext).textSelectAllLabel.setVisibility(View.VISIBLE);
                    ((AddContactActivity) mContext).checkViewSelectAll.setVisibility(View.VISIBLE);
                }
                ((AddContactActivity) mContext).checkViewSelectAll.setChecked(getAllCheckedCount() == mFilteredList.size());
            } else {
                ((AddContactActivity) mContext).textSelectAllLabel.setVisibility(View.GONE);
                ((AddContactActivity) mContext).checkViewSelectAll.setVisibility(View.GONE);
                ((AddContactActivity) mContext).checkViewSelectAll.setChecked(false);
            }
        }
    }
}
