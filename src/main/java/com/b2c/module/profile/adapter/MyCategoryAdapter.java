/*
 * Lists ForteAndObejectiveData items as a mix of header rows (type 0) and title rows (type 1), and
 * each item's getType picks the layout and holder. Both kinds of row show the item's name. Only
 * headers have an edit icon, and tapping it asks EditProfileActivity to open the category screen
 * for the header's shown name. Header taps work only when the context is an EditProfileActivity,
 * because otherwise the cast throws.
 */
package com.b2c.module.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.module.profile.activity.EditProfileActivity;

import java.util.ArrayList;

public class MyCategoryAdapter extends RecyclerView.Adapter implements AppConstants {
    private Context mContext;
    private ArrayList<ForteAndObejectiveData> mDatas;

    public MyCategoryAdapter(Context mContext, ArrayList<ForteAndObejectiveData> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    // View types: 0 = header, 1 = title row
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only types 0 and 1 inflate a layout, and any other value reaches the null return.
        switch (viewType) {
            case 0:
                View rootViewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_header, parent, false);
                return new HeaderViewHolder(rootViewHeader);

            case 1:
                View rootViewTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_title, parent, false);
                return new ViewHolder(rootViewTitle);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is sound because getItemViewType turns this same type value into the view type
        // that chose the holder class.
        switch (mDatas.get(position).getType()) {
            case 0:
                ((HeaderViewHolder) holder).bindData();
                break;

            case 1:
                ((ViewHolder) holder).bindData();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 becomes a header, 1 a title row, and any other value gives -1.
        switch (mDatas.get(position).getType()) {
            case 0:
                return 0;

            case 1:
                return 1;
        }

        return -1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.image_edit)
        ImageView imageEdit;

        private HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sends the text shown on screen, which is the bound item's name and not its id. The cast
         * throws ClassCastException if mContext is any other Context.
         */
        @OnClick(R.id.image_edit)
        void onEditTapped() {
            ((EditProfileActivity)mContext).openCategoryActivity(textName.getText().toString());
        }

        public void bindData() {
            ForteAndObejectiveData forteAndObjective = mDatas.get(getAdapterPosition());
            // This name is the text that onEditTapped later reads back from the view.
            textName.setText(forteAndObjective.getName());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textName;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindData() {
            ForteAndObejectiveData forteAndObjective = mDatas.get(getAdapterPosition());
            // Title rows show only the name and do not respond to taps.
            textName.setText(forteAndObjective.getName());
        }
    }
}
