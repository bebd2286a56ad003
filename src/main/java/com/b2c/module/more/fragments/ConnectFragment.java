/*
 * Lists connection suggestions fetched from the server and lets the user send a connection request
 * or dismiss a suggestion. Each onResume refetches the list, replaces mConnectSuggestions with the
 * response and builds a fresh adapter over it. The adapter reports taps back through the
 * OnOptionTapped callbacks by position, and those positions index into that same list. A
 * placeholder image replaces the list whenever the list is empty.
 */
package com.b2c.module.more.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.suggestions.AddSuggestionRequest;
import com.b2c.model.user.UserData;
import com.b2c.module.more.adapter.ConnectSuggestionAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ConnectFragment extends Fragment implements ConnectSuggestionAdapter.OnOptionTapped {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.image_placeholder)
    ImageView imagePlaceholder;

    private ConnectSuggestionAdapter adapter;

    /**
     * After each successful fetch, this field and the adapter share the same list object, which is
     * why a removal here shows up in the adapter after a notify call.
     */
    private ArrayList<UserData> mConnectSuggestions = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partial_recycle_without_toolbar, container, false);
        ButterKnife.bind(this, view);
        // Sets the image that updateView shows when there are no suggestions.
        imagePlaceholder.setImageResource(R.drawable.ic_no_connect_ph);
        return view;
    }

    private void getSuggestions() {
        ProgressHelper.start(getActivity());
        Type type = new TypeToken<ArrayList<UserData>>() {
        }.getType();
        DataManager.getInstance().getSuggessions(type, new DataManager.DataManagerListener<ArrayList<UserData>>() {
            @Override
            public void onSuccess(ArrayList<UserData> response) {
                ProgressHelper.stop();
                mConnectSuggestions = response;
                updateView();
                setAdapter(mConnectSuggestions);
            }

            @Override
            public void onError(Object response) {
                // Errors only hide the progress indicator; the list shown before stays on screen
                // unchanged.
                ProgressHelper.stop();
            }
        });
    }

    private void setAdapter(ArrayList<UserData> datas) {
        adapter = new ConnectSuggestionAdapter(getActivity(), datas, this);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleDividerItemDecoration recycleDividerItemDecoration = new RecycleDividerItemDecoration(getActivity());
        // Guards against stacking another divider on every refresh. setAdapter runs after each
        // fetch, and the RecyclerView keeps its decorations between fetches.
        if (recycle.getItemDecorationCount() == 0) {
            recycle.addItemDecoration(recycleDividerItemDecoration);
        }
        recycle.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreateView refreshes the suggestions every time the page
        // becomes visible again.
        getSuggestions();
    }

    @Override
    public void onConnectTapped(int position) {
        sentRequest(position, mConnectSuggestions.get(position));
    }

    @Override
    public void onRemoveTapped(int position) {
        // No request is sent for a dismissal, so only this in-memory list changes.
        mConnectSuggestions.remove(position);
        // Refreshes all rows so that the rows after the removed one rebind with their shifted
        // positions.
        adapter.notifyDataSetChanged();
        updateView();
    }

    private void updateView() {
        // Exactly one of the list and the placeholder is visible, chosen by whether the list is
        // empty.
        recycle.setVisibility(mConnectSuggestions.size() == 0 ? View.GONE : View.VISIBLE);
        imagePlaceholder.setVisibility(mConnectSuggestions.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends a connection request with the user's id. On success the whole list is refetched from
     * the server; on error ErrorManager reports against the placeholder view.
     */
    private void sentRequest(int pos, UserData userData) {
        ProgressHelper.start(getActivity());
        AddSuggestionRequest suggestionRequest = new AddSuggestionRequest();
        suggestionRequest.setReciever(userData.getId());
        DataManager.getInstance().postConnection(
                suggestionRequest,
                MessageResponse.class,
                new DataManager.DataManagerListener<MessageResponse>() {
                    @Override
                    public void onSuccess(MessageResponse response) {
                        ProgressHelper.stop();
                        getSuggestions();
                    }

                    @Override
                    public void onError(Object response) {
                        ProgressHelper.stop();
                        new ErrorManager(getActivity(), imagePlaceholder, response).handleErrorResponse();
                    }
                });

    }


}
