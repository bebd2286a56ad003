/*
 * Shows a checkable list of ForteAndObejectiveData items and keeps track of which ones are
 * selected. The constructor turns the checked list it is given into a map keyed by id. Each bound
 * row is checked when its id is in that map, and tapping a row updates both the item's own flag
 * and the map entry. Callers read the final choice with getSelectedDataAsList or add entries with
 * addItemInSelectedDatasAsMap.
 */
package com.b2c.module.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<ForteAndObejectiveData> mDatas;
    private ArrayList<ForteAndObejectiveData> mSelectedDatas;
    /**
     * Public, so callers can read or change the selection directly. Keys are item ids, so each id
     * has at most one entry.
     */
    public HashMap<String, ForteAndObejectiveData> mSelectedDatasAsMap;
    private LayoutInflater mLayoutInflater;

    public CategoryAdapter(Context context, ArrayList<ForteAndObejectiveData> datas, ArrayList<ForteAndObejectiveData> checkedDatas) {
        mContext = context;
        mDatas = datas;
        mSelectedDatas = checkedDatas;
        // The map is a new HashMap filled from checkedDatas. Adding to or removing from that list
        // later does not change the selection.
        mSelectedDatasAsMap = getCheckedDataAsMap(checkedDatas);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_checked_text_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows mDatas, not the number of selected items.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_option)
        CheckedTextView textOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            ForteAndObejectiveData data = mDatas.get(position);
            // The check state comes from the map, not from the item's own flag, so a recycled row
            // always matches the current selection. getName() must be non-null for trim() to work.
            textOption.setChecked(mSelectedDatasAsMap.containsKey(data.getId()));
            textOption.setText(data.getName().trim());
        }

        @OnClick(R.id.text_option)
        void onItemTaped() {
            // Flips the view first, then copies the new state into the item (the onboarding screens
            // read it there) and into the map. Checking an id twice overwrites the same entry, so
            // there are no duplicates.
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an item, for example while it is
            // being removed. Returning here avoids calling mDatas.get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            textOption.setChecked(!textOption.isChecked());
            mDatas.get(position).setChecked(textOption.isChecked());
            if(textOption.isChecked()) {
                mSelectedDatasAsMap.put(mDatas.get(position).getId(), mDatas.get(position));
            } else {
                mSelectedDatasAsMap.remove(mDatas.get(position).getId());
            }
        }
    }

    /**
     * Duplicate ids in selectedItems end up as one entry, and the later item wins. An empty list
     * gives an empty map.
     */
    private HashMap<String, ForteAndObejectiveData> getCheckedDataAsMap(ArrayList<ForteAndObejectiveData> selectedItems) {
        HashMap<String, ForteAndObejectiveData> hashMap = new HashMap<>();

        for (int i = 0; i < selectedItems.size(); i++) {
            ForteAndObejectiveData data = selectedItems.get(i);
            hashMap.put(data.getId(), data);
        }
        return hashMap;
    }

    public ArrayList<ForteAndObejectiveData> getSelectedDataAsList() {
        // Returns a new list in HashMap iteration order, which need not match the order of mDatas.
        // Editing the returned list does not change the selection.
        return new ArrayList<>(mSelectedDatasAsMap.values());
    }

    public void addItemInSelectedDatasAsMap(ForteAndObejectiveData data){
        // Replaces any entry that has the same id. Rows already on screen are not redrawn here, so
        // their check marks change only when they are next bound.
        mSelectedDatasAsMap.put(data.getId(), data);
    }
}
