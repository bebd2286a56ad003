/*
 * Lists country calling codes for picking and returns the tapped one to the calling activity. Rows
 * come from mFilteredList, which starts as the same list as mDatas and is replaced by the filter
 * that getFilter returns: performFiltering builds the matching list and publishResults installs it
 * and redraws. Tapping a row puts that entry in the result intent under "data", sets RESULT_OK and
 * finishes the hosting activity, so the adapter must be created with the activity that expects
 * that result.
 */
package com.b2c.module.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.util.ImageHelper;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> implements Filterable, AppConstants {

    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<CountryCodeData> mDatas;
    /**
     * Always the list on screen: the item count, row binding and tap lookup all index into it and
     * never into mDatas.
     */
    private ArrayList<CountryCodeData> mFilteredList;

    public CountryCodeAdapter(Activity context, ArrayList<CountryCodeData> countryCodeDatas) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = countryCodeDatas;
        mFilteredList = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.row_item_country_code,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindData(mFilteredList.get(i));
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text_code)
        TextView textCode;

        @BindView(R.id.image_flag)
        ImageView imageFlag;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The label is the country_code_with_name string filled with the calling code first and
         * the name second.
         */
        private void bindData(CountryCodeData countryCodeData){
            textCode.setText(mContext.getString(R.string.country_code_with_name,countryCodeData.getCallingCode(),
                    countryCodeData.getName()));
            ImageHelper.display(mContext, countryCodeData.getFlagUrl(), imageFlag, R.drawable.ic_logo, false);
        }

        @OnClick(R.id.root)
        void onRootTapped(){
            Intent i = new Intent();
            // The entry is read from the filtered list at tap time, so the caller gets the row
            // that was shown. It goes into the extra as a Serializable CountryCodeData.
            i.putExtra("data", mFilteredList.get(getAdapterPosition()));
            mContext.setResult(Activity.RESULT_OK, i);
            mContext.finish();
        }
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case because the query and both fields are lowercased, and a row is
            // kept if its name or its calling code contains the query anywhere. For example, "in"
            // keeps a name such as "India", and "44" keeps any calling code that contains 44.
            String charString = constraint.toString().toLowerCase();
            ArrayList<CountryCodeData> result;
            if (charString.isEmpty()) {
                // An empty query restores the full list itself rather than a copy, so
                // mFilteredList and mDatas become the same object again.
                result = mDatas;
            } else {
                ArrayList<CountryCodeData> filteredList = new ArrayList<>();
                for (CountryCodeData row : mDatas) {
                    if (row.getName().toLowerCase().contains(charString) || row.getCallingCode().toLowerCase().contains(charString)) {
                        filteredList.add(row);
                    }
                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Runs on the UI thread after performFiltering has finished on a worker thread, so the
            // list is swapped and redrawn in one step.
            mFilteredList = (ArrayList<CountryCodeData>) filterResults.values;
            notifyDataSetChanged();
        }
    };
}
