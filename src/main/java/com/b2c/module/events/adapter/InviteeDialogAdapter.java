/*
 * Lists contacts for an invitee selection dialog and reports the tapped contact to a listener the
 * caller supplies. Each ViewHolder records its photo view's initial drawable and border when
 * created. Every bind first restores those values, so a recycled row carries nothing over from its
 * previous contact. The row then shows the name with an optional server photo, or the mobile
 * number with a phonebook placeholder. A tap looks up the contact at the holder's adapter position
 * and passes it to OnItemSelected.
 */
package com.b2c.module.events.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.util.ImageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InviteeDialogAdapter extends RecyclerView.Adapter<InviteeDialogAdapter.ViewHolder>
        implements AppConstants, AppConfigurations {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ConnectUserData> mDatas = new ArrayList<>();
    /**
     * Must be non-null, because onItemTapped calls it directly.
     */
    private OnItemSelected mOnItemSelected;

    public InviteeDialogAdapter(Context context, ArrayList<ConnectUserData> datas, OnItemSelected onItemSelected) {
        mContext = context;
        mDatas = datas;
        mOnItemSelected = onItemSelected;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.row_item_title_with_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindData(i);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemSelected {
        /**
         * Receives the ConnectUserData of the row the user tapped.
         */
        void onItemSelect(ConnectUserData data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.image_user)
        CircleImageView imageUser;

        /**
         * The photo view's look as inflated from the layout, captured before any bind changes it.
         */
        private Drawable mDefaultImage;
        private int mDefaultBorderColor;
        private int mDefaultBorderWidth;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefaultImage = imageUser.getDrawable();
            mDefaultBorderColor = imageUser.getBorderColor();
            mDefaultBorderWidth = imageUser.getBorderWidth();
        }

        private void bindData(int pos) {
            // A row with a name loads its photo only when a path is present. A row with only a
            // mobile number gets the phonebook placeholder and a 2 px light-grey border. When both
            // are empty, the row keeps its default look.
            textName.setText(null);
            // Reset before anything else, because a row reused from a mobile-only contact would
            // otherwise keep its grey border and phonebook image.
            imageUser.setImageDrawable(mDefaultImage);
            imageUser.setBorderColor(mDefaultBorderColor);
            imageUser.setBorderWidth(mDefaultBorderWidth);
            if (!TextUtils.isEmpty(mDatas.get(pos).getName())) {
                textName.setText(mDatas.get(pos).getName());
                // Without a path, the default drawable restored above stays in place.
                if (!TextUtils.isEmpty(mDatas.get(pos).getProfileUrlPath())) {
                    // The URL is BASE_URL, then UserProfile/Photo/, then the contact's stored
                    // path.
                    ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/"
                                    + mDatas.get(pos).getProfileUrlPath(),
                            imageUser, R.drawable.ic_user_ph, true, 200);
                }
            } else if (!TextUtils.isEmpty(mDatas.get(pos).getMobile())) {
                textName.setText(mDatas.get(pos).getMobile());
                imageUser.setBorderColor(ContextCompat.getColor(mContext, R.color.colorLightGrey));
                // CircleImageView takes the border width in pixels, so the 2 is not scaled by
                // screen density.
                imageUser.setBorderWidth(2);
                imageUser.setImageResource(R.drawable.ic_phonebook_placeholder);

            }
        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // getAdapterPosition is used directly as the list index, so the contact reported is
            // the one at the row's current position.
            mOnItemSelected.onItemSelect(mDatas.get(getAdapterPosition()));
        }
    }
}
