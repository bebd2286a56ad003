package com.b2c.module.tag;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.model.tag.TagData;

import java.util.ArrayList;

/**
 * Rows of existing tags for SelectTagActivity. Picking one returns its name to the caller as the
 * "data" extra with RESULT_OK, the same way a newly typed tag is returned.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    private final Activity mContext;
    private final ArrayList<TagData> mTagDatas;

    public TagAdapter(Activity context, ArrayList<TagData> tagDatas) {
        mContext = context;
        mTagDatas = tagDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textName.setText(mTagDatas.get(position).getTagName());
    }

    @Override
    public int getItemCount() {
        return mTagDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textName;

        ViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            itemView.setOnClickListener(view -> onItemTapped());
        }

        private void onItemTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("data", mTagDatas.get(position).getTagName());
            mContext.setResult(Activity.RESULT_OK, intent);
            mContext.finish();
        }
    }
}
