/*
 * Lists popular search terms in a RecyclerView, one title row per PopularSearchData item, and
 * reports taps to the OnItemClicked callback given at construction. Each holder receives that
 * callback when it is created. On a tap it passes the callback the row's adapter position and the
 * item's name from the adapter's list.
 */
package com.b2c.module.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.model.globalSearch.PopularSearchData;

import java.util.ArrayList;

public class PopularSearchAdapter extends RecyclerView.Adapter<PopularSearchAdapter.SearchViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    private ArrayList<PopularSearchData> mDatas;
    private OnItemClicked mOnItemTapped;

    /**
     * The list is kept by reference and the adapter never changes it, so the caller's edits are
     * read at the next bind.
     */
    public PopularSearchAdapter(Activity context, ArrayList<PopularSearchData> popularSearchDatas, OnItemClicked onItemClicked) {
        mContext = context;
        mDatas = popularSearchDatas;
        mLayoutInflater = LayoutInflater.from(context);
        mOnItemTapped = onItemClicked;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_title, parent, false);
        // All rows share one layout, so viewType is not used.
        return new SearchViewHolder(view, mOnItemTapped);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name) TextView textName;
        private OnItemClicked onItemClicked;

        SearchViewHolder(View itemView, OnItemClicked onItemClicked) {
            super(itemView);
            this.onItemClicked = onItemClicked;
            ButterKnife.bind(this, itemView);
        }

        public void bindData (PopularSearchData data) {
            // A null or empty name clears the row's text.
            if (!TextUtils.isEmpty(data.getName()))
                textName.setText(data.getName());
            else
                textName.setText("");
        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // NO_POSITION means the row is being removed or awaits layout, so the tap is dropped
            // rather than indexing the list wrongly.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The callback gets the raw name, which may be null or empty even though bindData
            // showed an empty text for it.
            onItemClicked.onItemTapped(position, mDatas.get(position).getName());
        }
    }

    /**
     * adapterPosition is an index into the list given to the constructor, and name is that item's
     * name at the time of the tap.
     */
    public interface OnItemClicked {
        void onItemTapped(int adapterPosition, String name);
    }
}
