package com.b2c.module.addEvents.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.b2c.R;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.addEvents.activities.AddEventActivity;
import com.b2c.util.SnackBarHelper;

/**
 * Second page of AddEventActivity: the event's address. saveDetail writes it to the host's
 * addEventRequestData and moves to the requested page.
 */
public class FragmentAddLocation extends Fragment {

    private View root;
    private EditText editLocation;

    public static FragmentAddLocation newInstance() {
        return new FragmentAddLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_add_location, container, false);
        editLocation = root.findViewById(R.id.edit_location);
        // An event being edited shows its current address.
        String address = ((AddEventActivity) getActivity()).addEventRequestData.getAddress();
        if (!TextUtils.isEmpty(address))
            editLocation.setText(address);
        return root;
    }

    public void saveDetail(int position) {
        String address = editLocation.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            SnackBarHelper.show(root, getString(R.string.enter_event_location));
            return;
        }
        EventData eventData = ((AddEventActivity) getActivity()).addEventRequestData;
        eventData.setAddress(address);
        ((AddEventActivity) getActivity()).updateView(position);
    }
}
