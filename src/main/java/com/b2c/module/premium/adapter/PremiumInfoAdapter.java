/*
 * Shows a list of strings as rows in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates a plan row and builds a holder, and ButterKnife fills in the holder's text view.
 * onBindViewHolder then passes the string at that position to the holder, which writes the trimmed
 * string into the text view.
 */
package com.b2c.module.premium.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConstants;

import java.util.ArrayList;

public class PremiumInfoAdapter extends RecyclerView.Adapter<PremiumInfoAdapter.ViewHolder> implements AppConstants {


    private Activity mContext;
    /**
     * This is the caller's own list, not a copy. getItemCount and binding read it live, so changes
     * to it need a notify call before they show.
     */
    private ArrayList<String> mDatas;
    private LayoutInflater mLayoutInflater;


    public PremiumInfoAdapter(Activity context, ArrayList<String> datas) {

        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public PremiumInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.row_item_plans, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PremiumInfoAdapter.ViewHolder holder, int position) {

        // A null entry here throws inside bindData, because bindData calls trim() on it.
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_option)
        TextView textOption;

        private ViewHolder(View itemView) {
            super(itemView);
            // Fills textOption through the generated binding class. This throws if the row layout
            // has no text_option view.
            ButterKnife.bind(this, itemView);
        }

        private void bindData(String option) {

            // option must not be null, since trim() is called on it. A blank or all-whitespace
            // entry clears the text view.
            if (!TextUtils.isEmpty(option.trim())) {
                textOption.setText(option.trim());
            } else {
                textOption.setText("");
            }
        }

    }
}
