/*
 * Shows a list of suggested users. onCreateView inflates the layout and binds the views, then
 * checkArgument decides what to do: with a "username" argument it only logs the name, otherwise
 * getSuggestions shows a progress indicator and asks DataManager for an ArrayList of UserData.
 * When the callback arrives it stops the indicator. If the fragment is still attached, it fills
 * the count text and the list through setAdapter, or passes errors to ErrorManager together with
 * the root layout.
 */
package com.b2c.module.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.user.UserData;
import com.b2c.module.home.adapter.SuggestionAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SuggestionsFragment extends Fragment implements AppConfigurations {

    private SuggestionAdapter adapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.text_count)
    TextView textCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partial_recycle_suggestions, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        checkArgument();
        return view;
    }

    private void checkArgument() {
        Bundle arg = getArguments();
        if (arg != null && arg.containsKey("username")) {
            Log.e("username", arg.getString("username") + "==========================");
        } else {
            getSuggestions();
        }
    }

    private void getSuggestions() {
        ProgressHelper.start(getContext());
        // The anonymous TypeToken subclass keeps the generic type ArrayList<UserData>, which a
        // plain class literal would lose to erasure, so the response can be parsed into that list
        // type.
        Type type = new TypeToken<ArrayList<UserData>>() {
        }.getType();
        DataManager.getInstance().getSuggessions(type, new DataManager.DataManagerListener<ArrayList<UserData>>() {
            @Override
            public void onSuccess(ArrayList<UserData> response) {
                // The indicator is stopped before the attach check, so it is cleared even when the
                // fragment has already left its activity.
                ProgressHelper.stop();
                // getActivity() is null once the fragment is detached; returning then keeps the
                // callback away from views that are no longer shown.
                if (getActivity() == null) {
                    return;
                }
                setAdapter(response);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                if (getActivity() == null) {
                    return;
                }
                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });
    }

    private void setAdapter(ArrayList<UserData> datas) {
        // The list size fills the format argument of the string resource, so 12 suggestions show
        // that string with 12 substituted.
        textCount.setText(getString(R.string.no_of_suggested_connections, datas.size()));
        adapter = new SuggestionAdapter(getActivity(), datas);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        RecycleDividerItemDecoration itemDecoration = new RecycleDividerItemDecoration(getContext());
        recycle.addItemDecoration(itemDecoration);
        recycle.setAdapter(adapter);
    }
}
