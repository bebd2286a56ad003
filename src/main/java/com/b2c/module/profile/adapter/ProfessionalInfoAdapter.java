/*
 * Shows a searchable, checkable list of IdNameData for ProfessionalInfoActivity. mDatas holds the
 * full list and mFilteredList holds what is shown. The two start as the same list, and the Filter
 * swaps mFilteredList for either mDatas or a new sublist whose names contain the query. Each row
 * takes its check mark from the item's own flag, and a tap flips that flag and passes the item to
 * the activity's submit. Filtered sublists hold the same item objects, so a check made while a
 * filter is active is still set after the filter is cleared.
 */
package com.b2c.module.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.model.profile.IdNameData;
import com.b2c.module.profile.activity.ProfessionalInfoActivity;

import java.util.ArrayList;

public class ProfessionalInfoAdapter extends RecyclerView.Adapter<ProfessionalInfoAdapter.ViewHolder> implements Filterable, AppConstants {
    private Context mContext;
    private ArrayList<IdNameData> mDatas;
    /**
     * The row count, binding and taps all use this list, so a position means a position in the
     * current filter result.
     */
    private ArrayList<IdNameData> mFilteredList;
    private LayoutInflater mLayoutInflater;

    public ProfessionalInfoAdapter(Context context, ArrayList<IdNameData> datas) {
        mContext = context;
        mDatas = datas;
        // Starts as the same list object, so before any filtering the rows shown are exactly
        // mDatas.
        mFilteredList = datas;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ProfessionalInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_checked_text_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfessionalInfoAdapter.ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_option)
        CheckedTextView textOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            IdNameData data = mFilteredList.get(position);
            textOption.setText(data.getName());
            // The check state comes from the item, so a recycled row shows the flag of the item
            // now bound to it.
            textOption.setChecked(data.isChecked());
        }

        @OnClick(R.id.text_option)
        void onItemTaped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            textOption.setChecked(!textOption.isChecked());
            // The item in mFilteredList is the same object that mDatas holds, so the full list
            // sees the change too.
            mFilteredList.get(position).setChecked(textOption.isChecked());
            ((ProfessionalInfoActivity)mContext).submit(mFilteredList.get(position));
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Item names and the query are both lower-cased before contains(). For
            // example, "dev" matches "Developer".
            String filterString = constraint.toString().toLowerCase();
            ArrayList<IdNameData> resultList;

            // An empty query puts back the whole list instead of building a copy.
            if (filterString.isEmpty()) {
                resultList = mDatas;
            } else {
                ArrayList<IdNameData> filterList = new ArrayList<>();

                for (IdNameData idNameData : mDatas) {

                    // Every item's getName() must be non-null. Both sides are lower-cased with the
                    // default locale.
                    if (idNameData.getName().toLowerCase().contains(filterString)) {
                        filterList.add(idNameData);
                    }
                }

                resultList = filterList;
            }

            // mFilteredList is assigned only in publishResults, on the UI thread, before
            // notifying.
            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mFilteredList = (ArrayList<IdNameData>) results.values;
            // notifyDataSetChanged redraws every row, because the new list may differ from the old
            // one at any position.
            notifyDataSetChanged();

        }
    };
}
