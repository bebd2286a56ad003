/*
 * Shows a modal dialog that lists users in a scrolling list, with Proceed and Cancel buttons.
 * showCustomDialog inflates the layout, attaches a ConflictAdapter over the given list and builds
 * the AlertDialog, and only then wires the buttons. Proceed calls the listener's onConfirm before
 * closing, while Cancel closes without calling it. Each row's holder fills in a name and a round
 * photo from one UserData entry.
 */
package com.b2c.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.user.UserData;
import com.b2c.util.ImageHelper;
import com.b2c.view.RecycleDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DialogshowConflictUser {
    private DialogListener mDialogListener;

    public interface DialogListener {
        public void onConfirm();
    }

    public void showCustomDialog(Activity activity, DialogListener dialogListener, ArrayList<UserData> datas) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        // The content view supplies only layout parameters; attachToRoot is false, so the inflated
        // tree goes to the dialog rather than being added to the activity.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_conflict_userlist, viewGroup, false);


        Button buttonCancel = dialogView.findViewById(R.id.button_cancel);
        Button buttonProceed = dialogView.findViewById(R.id.button_proceed);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycle_option);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecycleDividerItemDecoration dividerItemDecoration = new RecycleDividerItemDecoration(activity);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter holds the caller's list by reference, not a copy, and rows read from it at
        // bind time.
        ConflictAdapter conflictAdapter = new ConflictAdapter(activity, datas);
        recyclerView.setAdapter(conflictAdapter);

        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setView(dialogView);
        // The dialog is created before the click handlers are set so that both lambdas can capture
        // it and dismiss it.
        AlertDialog alertDialog = b.create();

        // Proceed informs the listener first and then closes; dialogListener must be non-null, or
        // the tap throws.
        buttonProceed.setOnClickListener(v -> {
            dialogListener.onConfirm();
            alertDialog.dismiss();
        });
        buttonCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });


        // Taps outside the dialog do not close it; the back key is not blocked here, and neither
        // way of closing calls onConfirm.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * An inner (non-static) class, so each instance belongs to a DialogshowConflictUser object; it
     * makes one row_item_title_with_image row per list entry.
     */
    class ConflictAdapter extends RecyclerView.Adapter<ConflictAdapter.ViewHolder> {
        private Activity mActivity;
        private ArrayList<UserData> mDatas;
        private LayoutInflater mLayoutInflater;

        public ConflictAdapter(Activity activity, ArrayList<UserData> datas) {
            this.mActivity = activity;
            this.mDatas = datas;
            mLayoutInflater = LayoutInflater.from(activity);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.row_item_title_with_image, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position comes from RecyclerView and lies within 0..size-1 of mDatas.
            holder.bindData(mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_user)
            CircleImageView imageUser;
            @BindView(R.id.text_name)
            TextView textName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * An empty name clears the text and a missing photo path shows the placeholder, so a
             * reused row does not keep what it showed before.
             */
            void bindData(UserData userData) {
                if (!TextUtils.isEmpty(userData.getName())) {
                    textName.setText(userData.getName());
                } else {
                    textName.setText("");
                }
                // The placeholder is set before the early return, so a recycled row never keeps
                // the previous user's photo when this user has no profile data or no path.
                imageUser.setImageResource(R.drawable.ic_user_ph);

                // A user without profile data keeps the placeholder set above.
                if (userData.getProfileData() == null) {
                    return;
                }
                // The photo address is BASE_URL followed by "UserProfile/Photo/" and the stored
                // path; for example, path "a.jpg" gives BASE_URL + "UserProfile/Photo/a.jpg". The
                // placeholder id is passed to ImageHelper along with it.
                if (!TextUtils.isEmpty(userData.getProfileData().getProfileUrlPath())) {
                    ImageHelper.showImage(mActivity,
                            AppConfigurations.BASE_URL + "UserProfile/Photo/" + userData.getProfileData().getProfileUrlPath(),
                            imageUser,
                            R.drawable.ic_user_ph,
                            true);
                }
            }
        }
    }
}
