/*
 * Bottom sheet that lists plain string options, with an optional title and description above the
 * list; it reports the tapped option string to a listener and then closes. onCreateView binds the
 * views, shows the header group only when a title was given, and attaches a MoreDialogAdapter that
 * calls back into onItemSelected with the row position. onItemSelected turns that position into
 * the string from mOptions. A sheet left without options, as after the no-argument constructor, is
 * dismissed in onCreate.
 */
package com.b2c.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class OptionDialog extends BottomSheetDialogFragment {

    @BindView(R.id.recycle_option)
    RecyclerView recycleOption;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_description)
    TextView textDescription;
    @BindView(R.id.group)
    Group group;

    private OnOptionSelectedListener mOnOptionSelectedListener;
    private ArrayList<String> mOptions;
    private String mTitle;
    private String mDescription;

    public OptionDialog() {
        // Used by the framework when the sheet is restored; no listener is available then.
    }

    public OptionDialog(OnOptionSelectedListener onOptionSelectedListener, ArrayList<String> options) {
        this.mOnOptionSelectedListener = onOptionSelectedListener;
        this.mOptions = options;
    }

    /**
     * The title and description are stored for onCreateView; the two-argument form leaves both
     * null, so no header is shown.
     */
    public OptionDialog(OnOptionSelectedListener onOptionSelectedListener, ArrayList<String> options, String title, String description) {
        this.mOnOptionSelectedListener = onOptionSelectedListener;
        this.mOptions = options;
        this.mTitle = title;
        this.mDescription = description;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mOptions == null) {
            dismiss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_option, container, false);
        ButterKnife.bind(this, view);
        // The header depends on the title alone. With a title but a null description, the
        // description view is set to empty; with no title, the group's visibility stays as the
        // layout sets it.
        if (!TextUtils.isEmpty(mTitle)) {
            group.setVisibility(View.VISIBLE);
            textTitle.setText(mTitle);
            textDescription.setText(mDescription);
        }
        setAdapter(mOptions);
        return view;
    }


    private void setAdapter(ArrayList<String> datas) {
        // The adapter holds this dialog so it can call onItemSelected, and it reads the same
        // options list by reference.
        MoreDialogAdapter adapter = new MoreDialogAdapter(this, datas);
        recycleOption.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleDividerItemDecoration dividerItemDecoration = new RecycleDividerItemDecoration(getActivity());
        recycleOption.addItemDecoration(dividerItemDecoration);
        recycleOption.setAdapter(adapter);
    }

    public void onItemSelected(int position) {
        // position indexes mOptions; for example, with options ["Edit","Delete"], a tap on the
        // second row sends "Delete". The sheet is dismissed after the listener returns.
        mOnOptionSelectedListener.onOptionSelection(mOptions.get(position));
        dismiss();
    }


    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }


    public interface OnOptionSelectedListener {
        void onOptionSelection(String option);
    }
}
