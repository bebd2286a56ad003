/*
 * Shows invitees as a row of round avatars, where an entry may carry a "more" text instead of a
 * person. Each bind chooses one of three looks. An entry with more-text gets a divider-coloured
 * circle with its text. An entry with no invitee id gets a red phonebook placeholder. Any other
 * entry gets the server photo. Taps on an avatar report only the adapter position to
 * OnItemClicked.
 */
package com.b2c.module.events.adapter;

import android.content.Context;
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
import com.b2c.constant.AppConfigurations;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.util.ImageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InviteeImageStackAdapter
        extends RecyclerView.Adapter<InviteeImageStackAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ConnectUserData> mDatas;
    private ArrayList<ConnectUserData> mCompleteDatas;
    private OnItemClicked mOnItemClickListener;

    /**
     * The displayed list is the third argument, datas; it alone drives getItemCount and binding.
     */
    public InviteeImageStackAdapter(Context context,
                                    ArrayList<ConnectUserData> completeDats,
                                    ArrayList<ConnectUserData> datas,
                                    OnItemClicked onItemClicked) {
        mContext = context;
        mDatas = datas;
        mCompleteDatas = completeDats;
        mOnItemClickListener = onItemClicked;
    }

    public interface OnItemClicked {
        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_stack, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Passes the item itself, so bindData needs no position lookup.
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CircleImageView imageView;

        @BindView(R.id.text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(ConnectUserData data) {
            // More-text takes priority over everything else: such an entry shows a plain
            // divider-colour circle with the text visible and no photo.
            if (!TextUtils.isEmpty(data.getMoreText())) {
                imageView.setImageResource(R.color.colorDivider);
                textView.setVisibility(View.VISIBLE);
                textView.setText(data.getMoreText());
            } else if (data.getInviteeId() == null) {
                imageView.setImageResource(R.drawable.ic_phonebook_placeholder_red);
                textView.setVisibility(View.GONE);
            } else {
                // Every branch sets the text view's visibility, so a recycled row never keeps the
                // caption of a more-text entry.
                textView.setVisibility(View.GONE);
                // Only entries with an invitee id and no more-text reach this point; the URL is
                // BASE_URL, then UserProfile/Photo/, then the profile path.
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/"
                                + data.getProfileUrlPath(), imageView,
                        R.drawable.ic_user_ph, true);
            }
        }

        @OnClick(R.id.image)
        void onImageTaped() {
            // The listener gets a position rather than the item, so it must look the entry up in
            // the same list the adapter shows.
            mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
