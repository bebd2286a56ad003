/*
 * Shows a searchable list of objectives, lets the user add new ones, and saves the chosen ones
 * before going to the home screen. onCreate binds the views, styles the search box and loads the
 * full list. Each query change longer than two characters, or a cleared query, cancels the pending
 * request and reloads the list with that term. Loaded items replace the contents of datas, which
 * the CategoryAdapter shows, and new objectives go to its front. The start button posts the
 * selected entries from datas and, on success, opens home with a cleared task.
 */
package com.b2c.module.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.dialog.DialogAddForteOrObjective;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageForteDataResponse;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.forteAndObjective.CategoryRequest;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.module.common.CategoryEnum;
import com.b2c.module.common.CategoryManager;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.profile.adapter.CategoryAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ObjectiveActivity extends AppCompatActivity {
    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Cleared and refilled in place rather than reassigned; this is the list handed to the adapter
     * when it is first built.
     */
    private ArrayList<ForteAndObejectiveData> datas = new ArrayList<>();

    /**
     * Stays null until the first successful load or add, at which point setAdapter creates it.
     */
    private CategoryAdapter adapter;

    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to SearchView's default handling; searching happens on
            // text change instead.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Trace: typing "ab" (length 2) sends nothing and leaves the list as it is, "abc"
            // reloads for "abc", and erasing everything reloads the unfiltered list.
            if (newText.trim().length() > 2) {
                DataManager.getInstance().cancelRequest();
                getData(CategoryEnum.OBJECTIVES, newText.trim(), false);
            } else if (newText.trim().length() == 0) {
                DataManager.getInstance().cancelRequest();
                getData(CategoryEnum.OBJECTIVES, newText.trim(), false);
            }

            // Returning true marks every change as handled, including the ignored one- and
            // two-character queries.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.partial_recycle_with_button);
        ButterKnife.bind(this);

        setUpToolbar();

        fabAdd.setVisibility(View.VISIBLE);

        // Makes the search plate background transparent.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setTextSize(16);
        searchAutoComplete.setBackground(null);
        searchView.setQueryHint("Search By Objective");
        searchView.setOnQueryTextListener(onQueryTextListener);

        // The first load uses an empty term and shows progress; reloads triggered by search pass
        // false, so typing never opens the progress indicator.
        getData(CategoryEnum.OBJECTIVES, "", true);
    }

    private void setUpToolbar() {
        textToolbarTitle.setText("SELECT OBJECTIVE");

        setSupportActionBar(toolbar);
        setTitle(null);
    }

    @OnClick(R.id.button_lets_start)
    void onLetsStartTapped() {
        postObjectives();
    }

    private void getData(CategoryEnum objective, String searchTerm, final boolean showProgress) {
        if (showProgress) {
            ProgressHelper.start(this);
        }

        // The TypeToken keeps ArrayList's element type, which a plain class literal would lose to
        // erasure, so Gson can build ForteAndObejectiveData items.
        Type type = new TypeToken<ArrayList<ForteAndObejectiveData>>() {
        }.getType();

        DataManager.getInstance().getForte(objective.getUrl(), searchTerm, type, new DataManager.DataManagerListener<ArrayList<ForteAndObejectiveData>>() {
            @Override public void onSuccess(ArrayList<ForteAndObejectiveData> response) {
                if (showProgress) {
                    ProgressHelper.stop();
                }

                // A null body leaves the current list and adapter untouched.
                if (response == null) {
                    return;
                }

                datas.clear();
                datas.addAll(response);

                // The adapter is created only once, so the divider decoration is added once.
                if (adapter == null) {
                    setAdapter(datas, new ArrayList<ForteAndObejectiveData>());
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override public void onError(Object response) {
                if (showProgress) {
                    ProgressHelper.stop();
                }

                new ErrorManager(ObjectiveActivity.this, recycle, response).handleErrorResponse();
            }
        });
    }

    /**
     * The second argument is always an empty list in this class.
     */
    private void setAdapter(ArrayList<ForteAndObejectiveData> datas, ArrayList<ForteAndObejectiveData> myCategories) {
        adapter = new CategoryAdapter(this, datas, myCategories);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        RecycleDividerItemDecoration itemDecoration = new RecycleDividerItemDecoration(this);
        recycle.addItemDecoration(itemDecoration);
        recycle.setAdapter(adapter);
    }

    private void postObjectives() {
        // Selection is read from datas as currently loaded, so it covers only items in the latest
        // search result or added since.
        ArrayList<ForteAndObejectiveData> selectedList = CategoryManager.getSelectedCategories(this.datas);

        // An empty selection is still posted; nothing checks the size first.
        ProgressHelper.start(this);

        CategoryRequest request = new CategoryRequest();
        request.setDatas(selectedList);

        DataManager.getInstance().postCategory(CategoryEnum.OBJECTIVES.getUrl(), request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();

                Intent intent = new Intent(ObjectiveActivity.this, NewHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(ObjectiveActivity.this, root, response).handleErrorResponse();
            }
        });
    }


    @OnClick(R.id.fab_add)
    void onAddTapped(View v) {
        showPopUp();
    }

    private void showPopUp() {
        String title = getString(R.string.add_objective);
        String message = getString(R.string.enter_objective);

        DialogAddForteOrObjective.showCustomDialog(this, new DialogAddForteOrObjective.DialogListener() {
            @Override
            public void onConfirm(String name) {
                // The entered name is passed on as is; no trimming or empty check happens here.
                addObjective(name);
            }
        }, title, getString(R.string.add), message);
    }

    private void addObjective(String name) {
        ProgressHelper.start(this);

        ForteAndObejectiveData category = new ForteAndObejectiveData();
        category.setName(name);

        DataManager.getInstance().addManualObjective(category, MessageForteDataResponse.class, new DataManager.DataManagerListener<MessageForteDataResponse>() {
            @Override public void onSuccess(MessageForteDataResponse response) {
                ProgressHelper.stop();

                // Only a response carrying data updates the list and shows its message; otherwise
                // the success is silent.
                if (response.getData() != null) {
                    SnackBarHelper.show(root, response.getMessage());
                    // The new item goes to the top, but the next search reload replaces datas, so
                    // it shows again only if the server returns it.
                    datas.add(0, response.getData());
                    // The adapter can still be null here if the initial load has not succeeded
                    // yet.
                    if (adapter == null) {
                        setAdapter(datas, new ArrayList<ForteAndObejectiveData>());
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(ObjectiveActivity.this, root, response).handleErrorResponse();
            }
        });
    }
}
