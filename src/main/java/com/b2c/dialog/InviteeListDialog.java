/*
 * Bottom sheet that lists ConnectUserData entries and hands the one the user picks to a listener
 * before closing. onCreateView inflates the option layout, binds its views and builds an
 * InviteeDialogAdapter over the list, passing this sheet as the adapter's selection callback. A
 * selection reaches onItemSelect with the chosen entry itself, while onItemSelected looks the
 * entry up by position in mOptions. If the option list is absent, as after the no-argument
 * constructor, onCreate closes the sheet.
 */
package com.b2c.dialog;

import android.app.Dialog;
import android.os.Bundle;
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
import com.b2c.app.MyApplication;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.events.adapter.InviteeDialogAdapter;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class InviteeListDialog extends BottomSheetDialogFragment implements InviteeDialogAdapter.OnItemSelected {

    @BindView(R.id.recycle_option)
    RecyclerView recycleOption;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_description)
    TextView textDescription;
    @BindView(R.id.group)
    Group group;

    private OnOptionSelectedListener mOnOptionSelectedListener;
    /**
     * Held by reference, not copied; positions given to onItemSelected index into this same list.
     */
    private ArrayList<ConnectUserData> mOptions;

    public InviteeListDialog() {
        // Used by the framework when the sheet is restored; no listener is available then.
    }

    public InviteeListDialog(OnOptionSelectedListener onOptionSelectedListener, ArrayList<ConnectUserData> options) {
        this.mOnOptionSelectedListener = onOptionSelectedListener;
        this.mOptions=options;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without options there is nothing to list, so the sheet is dismissed as soon as it is
        // created.
        if (mOptions == null) {
            dismiss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        return  new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_option, container, false);
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, which fills recycleOption; called any earlier, the
        // field would still be null.
        setAdapter(mOptions);
        return view;
    }

    private void setAdapter(ArrayList<ConnectUserData>  datas){
        // The adapter gets the application context, while the layout manager and the divider use
        // getActivity().
        InviteeDialogAdapter adapter = new InviteeDialogAdapter(MyApplication.getInstance(), datas,this);
        recycleOption.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleDividerItemDecoration dividerItemDecoration = new RecycleDividerItemDecoration(getActivity());
        recycleOption.addItemDecoration(dividerItemDecoration);
        recycleOption.setAdapter(adapter);
    }

    public void onItemSelected(int position) {
        // position must be a valid index into mOptions (0..size-1), or get throws
        // IndexOutOfBoundsException.
        mOnOptionSelectedListener.onOptionSelection(mOptions.get(position));
        dismiss();
    }

    @Override
    public void onItemSelect(ConnectUserData connectUserData) {
        // The listener receives the adapter's object directly, with no lookup in mOptions, and the
        // sheet then closes.
        mOnOptionSelectedListener.onOptionSelection(connectUserData);
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }




    public interface OnOptionSelectedListener {
        void onOptionSelection(ConnectUserData connectUserData);
    }
}
