/*
 * Hosts the More screen. Inflating the layout binds its views, fills the list with every MoreEnum
 * value through MoreAdapter, and shows the app version. The adapter calls back into doLogout and
 * shareApp, which report problems in a snackbar anchored on root. Logout first checks
 * connectivity, then shows a progress indicator and sends the request through DataManager. The
 * indicator is stopped on both success and error, before the local user is logged out or the error
 * is handled.
 */
package com.b2c.module.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.DeviceInfoData;
import com.b2c.model.common.MessageResponse;
import com.b2c.module.common.MoreEnum;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.IntentHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;

public class MoreFragment extends Fragment implements AppConstants, AppConfigurations {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.root)
    CoordinatorLayout root;

    @BindView(R.id.text_app_version)
    TextView textAppVersion;


    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding has to happen first, because setAdapter and the version text use the bound
        // fields.
        ButterKnife.bind(this, view);
        setAdapter();
        // app_version is a format string that is filled with the version name.
        textAppVersion.setText(getString(R.string.app_version, AppUtils.getVersionName()));
        return view;
    }

    private void setAdapter() {
        // values() returns the entries in declaration order, so that order becomes the row order.
        MoreAdapter adapter = new MoreAdapter(this, MoreEnum.values());
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(getActivity());
        // Adds a divider between rows.
        recycle.addItemDecoration(decoration);
        recycle.setAdapter(adapter);
    }

    public void doLogout() {
        // Without a network the request is never sent, and the user stays logged in.
        if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(getActivity());
        // A new DeviceInfoData is sent without setting any of its fields here.
        DeviceInfoData deviceInfoData = new DeviceInfoData();
        DataManager.getInstance().logout(deviceInfoData, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse messageResponse) {
                ProgressHelper.stop();
                // The local session is cleared only after the server reports success.
                UserManager.getInstance().logout(getActivity());
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                // ErrorManager presents the failure against root.
                new ErrorManager(getActivity(), root, errorResponse).handleErrorResponse();
            }

        });
    }

    public void shareApp() {
        String text = "Join me on Linkwave - the smart way to connect and collaborate with like-minded individuals. Download now to expand your network! Happy Linkwaving! https://play.google.com/store/apps/details?id=com.linkwave";
        Intent sendIntent = IntentHelper.getShareIntent(text, "");
        // If no share intent is returned, the user sees a snackbar instead of the chooser.
        if (sendIntent != null) {
            getActivity().startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));
        } else {
            SnackBarHelper.show(root, "No suitable app found");
        }
    }
}
