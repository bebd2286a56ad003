/*
 * Lists contacts with a checkbox and filters them by mobile or name. The full list (mDatas) and
 * the shown list (mFilteredList) begin as the caller's list object, and rows render from the shown
 * list. The filter replaces the shown list and refreshes the rows. A tap on a row flips its
 * checkbox and stores the new state on that item, with no other side effects.
 */
package com.b2c.module.addEvents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.connect.ConnectUserData;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> implements AppConfigurations, Filterable {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ConnectUserData> mFilteredList;
    private ArrayList<ConnectUserData> mDatas;
    
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is lowercased once here, so each comparison below only lowercases the
            // entry's fields.
            String charString = constraint.toString().toLowerCase();
            ArrayList<ConnectUserData> resultList;
            // An empty query hands back mDatas itself, undoing any earlier filter.
            if (charString.isEmpty()) {
                resultList = mDatas;
            } else {
                ArrayList<ConnectUserData> filteredList = new ArrayList<>();
                for (ConnectUserData androidVersion : mDatas) {

                    // A row matches when its lowercased mobile or name contains the query. Every
                    // row needs a non-null mobile, or filtering throws; a row without a name matches
                    // by its mobile alone.
                    if (androidVersion.getMobile().toLowerCase().contains(charString) || (androidVersion.getName() != null && androidVersion.getName().toLowerCase().contains(charString))) {
                        filteredList.add(androidVersion);
                    }
                }

                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is replaced wholesale; checked flags survive because the same item
            // objects are reused.
            mFilteredList = (ArrayList<ConnectUserData>) results.values;
            notifyDataSetChanged();
        }
    };

    /**
     * Both lists reference the caller's list without copying it.
     */
    public ContactAdapter(Context context, ArrayList<ConnectUserData> connectUserDataList) {
        mContext = context;
        mDatas = connectUserDataList;
        mFilteredList = connectUserDataList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mFilteredList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_mobile)
        TextView textMobile;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        /**
         * Empty or null name and mobile are written as "" so a recycled row never keeps the
         * previous contact's text.
         */
        public void bindData(ConnectUserData userData, int position) {
            if (!TextUtils.isEmpty(userData.getName()))
                textName.setText(userData.getName());
            else
                textName.setText("");
            if (!TextUtils.isEmpty(userData.getMobile()))
                textMobile.setText(userData.getMobile());
            else
                textMobile.setText("");

            checkbox.setChecked(userData.isChecked());
        }

        @OnClick(R.id.view)
        void onItemTaped() {
            checkbox.setChecked(!checkbox.isChecked());
            mFilteredList.get(getAdapterPosition()).setChecked(checkbox.isChecked());
        }
    }
}
