/*
 * Adapter for OptionDialog's list, with one row per string in the dialog's option list, each row a
 * single text view. A tap on a row reports its adapter position back to the owning OptionDialog
 * through onItemSelected, which maps the position to the string and closes the sheet.
 */
package com.b2c.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;

import java.util.ArrayList;

public class MoreDialogAdapter extends RecyclerView.Adapter<MoreDialogAdapter.ViewHolder> {
    private OptionDialog mContext;
    private ArrayList<String> mOptions;
    private LayoutInflater mLayoutInflater;

    public MoreDialogAdapter(OptionDialog context, ArrayList<String> options) {
        this.mContext = context;
        this.mOptions = options;
        // The inflater comes from the dialog's context, so the dialog must already be attached
        // when the adapter is built.
        mLayoutInflater = LayoutInflater.from(context.getContext());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.row_item_dialog_option, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            // The row text is the option string at that index, exactly as given.
            textName.setText(mOptions.get(position));
        }

        @OnClick(R.id.text_name)
        void onTextTapped() {
            // The position is read at tap time rather than at bind time, so it reflects the row's
            // current place in the list.
            mContext.onItemSelected(getAdapterPosition());
        }
    }
}
