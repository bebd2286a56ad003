/*
 * Shows, adds and deletes notes about one connect user inside UserProfileTrackerActivity. When the
 * host activity's selected-tab LiveData emits "Notes", the fragment reads the activity's userId,
 * fetches that user's notes through DataManager and builds a new adapter over the returned list.
 * Posting sends the trimmed edit text with the stored connect id and puts the returned note at the
 * top. Deleting is started by the adapter's OnItemTapped callback and removes the row at the
 * tapped position. All three paths share mPostNotesList, the list the adapter renders, and
 * showPlaceHolder switches between the empty-state image and that list.
 */
package com.b2c.module.connects.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.notes.NotesCommentMessageResponse;
import com.b2c.model.notes.PostNotesData;
import com.b2c.module.connects.activities.UserProfileTrackerActivity;
import com.b2c.module.connects.adapter.UserProfileNotesAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UserProfileNotesFragment extends Fragment implements AppConstants, UserProfileNotesAdapter.OnItemTapped {

    @BindView(R.id.recycle_post_notes)
    RecyclerView recyclePastNotes;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.edit_post_notes)
    EditText editPostNotes;
    @BindView(R.id.image_ph_comments)
    ImageView imagePhComments;
    /**
     * Stays null until the first successful fetch or post, and each fetch replaces it with a new
     * instance.
     */
    private UserProfileNotesAdapter adapter;
    /**
     * A fetch replaces this reference, while posting and deleting change it in place and then
     * notify the adapter built over it.
     */
    private ArrayList<PostNotesData> mPostNotesList = new ArrayList<>();
    /**
     * Set only when a "Notes" emission arrives, so a note posted before that carries a null
     * connect id.
     */
    private String mConnectId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_notes, container, false);
        ButterKnife.bind(this, view);
        // Observing with the view lifecycle owner drops the subscription when the view is
        // destroyed and registers it again when the view is recreated.
        observeDateLiveData();
        return view;
    }


    /**
     * Every "Notes" emission triggers a new fetch, including a return to the tab, and any other
     * value is ignored.
     */
    private void observeDateLiveData() {
        ((UserProfileTrackerActivity) getActivity()).getSelectedDateAsLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("Notes")) {
                    mConnectId = ((UserProfileTrackerActivity) getActivity()).userId;
                    getCommentInNotes(mConnectId);
                }
            }
        });
    }


    /**
     * Shows the progress indicator, then on a non-null list stores it, builds a fresh adapter and
     * picks the placeholder state, for example an empty list shows the image and hides the list. A
     * null result only stops the indicator and leaves the previous list in place.
     */
    private void getCommentInNotes(String mConnectId) {
        ProgressHelper.start(getActivity());
        // The anonymous TypeToken subclass keeps the element type ArrayList<PostNotesData>, which
        // erasure would otherwise lose, so the JSON array is read as PostNotesData items.
        Type postNotesType = new TypeToken<ArrayList<PostNotesData>>() {
        }.getType();
        DataManager.getInstance().getConnectInNotes(postNotesType, mConnectId, new DataManager.DataManagerListener<ArrayList<PostNotesData>>() {
            @Override
            public void onSuccess(ArrayList<PostNotesData> responseObject) {
                ProgressHelper.stop();
                if (responseObject != null) {
                    mPostNotesList = responseObject;
                    setListAdapter(mPostNotesList);
                    showPlaceHolder(mPostNotesList.size() == 0);
                }
            }

            @Override
            public void onError(Object errorObject) {
                ProgressHelper.stop();
                // Error display is handed to ErrorManager, with root as the view messages attach
                // to.
                new ErrorManager(getActivity(), root, errorObject).handleErrorResponse();
            }
        });
    }


    @OnClick(R.id.image_post_notes)
    void postNotesTapped() {
        // Trimming makes whitespace-only input count as empty, for example "   " becomes "" and
        // only the snackbar is shown, with no request sent.
        String strNotes = editPostNotes.getText().toString().trim();
        if (TextUtils.isEmpty(strNotes)) {
            SnackBarHelper.show(root, "Please enter notes");
            return;
        }

        PostNotesData postNotesData = new PostNotesData();
        postNotesData.setNotes(strNotes);
        postNotesData.setConnectId(mConnectId);

        postNotes(postNotesData);
    }


    /**
     * On a non-null response it clears the input, shows the server's message, hides the
     * placeholder and inserts the returned note at index 0, so the newest note is listed first.
     */
    private void postNotes(PostNotesData postNotesData) {
        ProgressHelper.start(getActivity());
        DataManager.getInstance().postCommentInNotes(postNotesData, NotesCommentMessageResponse.class, new DataManager.DataManagerListener<NotesCommentMessageResponse>() {
            @Override
            public void onSuccess(NotesCommentMessageResponse responseObject) {
                ProgressHelper.stop();
                if (responseObject != null) {
                    editPostNotes.getText().clear();
                    SnackBarHelper.show(root, responseObject.getMessage());
                    showPlaceHolder(false);

                    mPostNotesList.add(0, responseObject.getPostNotesData());
                    // If no fetch has succeeded yet, no adapter exists, and building one here
                    // keeps the notify below from running on null.
                    if (adapter == null) {
                        setListAdapter(mPostNotesList);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Object errorObject) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, errorObject).handleErrorResponse();
            }
        });
    }


    /**
     * The parameter shadows the field of the same name. Each call replaces the adapter and layout
     * manager and passes this fragment as the adapter's OnItemTapped listener.
     */
    private void setListAdapter(ArrayList<PostNotesData> mPostNotesList) {
        adapter = new UserProfileNotesAdapter(mPostNotesList, getActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclePastNotes.setLayoutManager(linearLayoutManager);
        recyclePastNotes.setAdapter(adapter);
    }


    /**
     * The image and the list are never both visible: true shows the image and hides the list,
     * false does the reverse.
     */
    private void showPlaceHolder(boolean show) {
        imagePhComments.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclePastNotes.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    /**
     * After the server confirms, it removes the entry at the given position and shows the
     * placeholder once the list is empty, for example a one-item list with position 0 drops to
     * size 0.
     */
    @Override
    public void onItemDelete(PostNotesData postNotesData, final int position) {
        ProgressHelper.start(getContext());
        DataManager.getInstance().deleteConnectInNotes(NotesCommentMessageResponse.class, postNotesData.getId(), new DataManager.DataManagerListener<NotesCommentMessageResponse>() {
            @Override
            public void onSuccess(NotesCommentMessageResponse responseObject) {
                ProgressHelper.stop();
                if (responseObject != null) {
                    SnackBarHelper.show(root, responseObject.getMessage());
                    mPostNotesList.remove(position);
                    adapter.notifyDataSetChanged();

                    if (mPostNotesList.size() == 0) {
                        showPlaceHolder(true);
                    }

                }
            }

            @Override
            public void onError(Object errorObject) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, errorObject).handleErrorResponse();
            }
        });
    }
}
