/*
 * Lets the user pick or add an entry from a server-backed list for one professional-info category,
 * and returns the choice to the calling activity. The category arrives as a ProfessionalInfoEnum
 * in the "data" extra; only when it is present does getIntentData set up search and the title and
 * start the first load. Each load goes through DataManager with the category URL and a search
 * term, replaces the shared datas list and rebuilds the adapter. Typing more than two characters,
 * or clearing the box, reloads the list. The add button posts a new entry, then either inserts it
 * at the top or reloads the list. submit and the save menu item both finish with RESULT_OK.
 */
package com.b2c.module.profile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
import com.b2c.common.ProfessionalInfoEnum;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogNewAddCompany;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageIdNameDataResponse;
import com.b2c.model.profile.IdNameData;
import com.b2c.module.profile.adapter.ProfessionalInfoAdapter;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ProfessionalInfoActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    /**
     * This is read from the caller's "selected_data" extra and stays null when that extra is
     * absent.
     */
    private IdNameData mSelectedData;
    /**
     * This is null when the intent has no "data" extra, yet loading, searching, the title and
     * posting all call methods on it.
     */
    private ProfessionalInfoEnum professionalInfoEnum;
    private ProfessionalInfoAdapter adapter;
    /**
     * This holds the most recent server response. postProfessionalInfo inserts into it, and the
     * save menu builds its result from it.
     */
    private ArrayList<IdNameData> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_partial_recycle);
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();
    }

    private void getIntentData() {
        if (getIntent().hasExtra("selected_data"))
            mSelectedData = (IdNameData) getIntent().getSerializableExtra("selected_data");

        // Without the "data" extra nothing is loaded and no query listener is attached, and the
        // add button keeps its layout visibility.
        if (getIntent().hasExtra("data")) {
            professionalInfoEnum = (ProfessionalInfoEnum) getIntent().getSerializableExtra("data");
            setSearchView();
            setUpTitle();
            getData(professionalInfoEnum, "", true);
        }

    }

    private void setUpTitle() {
        // For a category whose name is "Skill", the hint reads "Search By Skill" and the title
        // reads "SKILL".
        searchView.setQueryHint("Search By " + professionalInfoEnum.getName());
        textToolbarTitle.setText(professionalInfoEnum.getName().toUpperCase());
        textToolbarTitle.setTextColor(getColor(R.color.colorPinkRed));
        fabAdd.setVisibility(View.VISIBLE);
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        setTitle(null);
    }

    private void setSearchView() {
        // Making the search plate transparent removes the default background drawn behind the
        // query text.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        SearchView.SearchAutoComplete searchBox = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchBox.setTextSize(16f);
        searchBox.setBackground(null);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's default handling, because loading
            // is driven only by text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // For example, "ab" triggers nothing, "abc" loads the filtered list, and deleting back
            // to "" reloads the unfiltered list. Lengths 1 and 2 are ignored.
            if (newText.trim().length() > 2) {
                DataManager.getInstance().cancelRequest();
                getData(professionalInfoEnum, newText.trim(), false);
            } else if (newText.trim().length() == 0) {
                DataManager.getInstance().cancelRequest();
                getData(professionalInfoEnum, newText.trim(), false);
            }

            // Returning true reports the change as handled by this listener.
            return true;
        }
    };


    private void getData(ProfessionalInfoEnum professionalInfoEnum, String searchText, boolean showProgress) {
        // The callbacks capture this flag, so they stop the progress indicator only when this call
        // started it. The first load shows it, while search reloads pass false.
        final boolean enableProgress = showProgress;
        if (enableProgress)
            ProgressHelper.start(this);

        // The anonymous TypeToken subclass keeps the full ArrayList<IdNameData> type at runtime,
        // so the response can be parsed as a typed list.
        Type type = new TypeToken<ArrayList<IdNameData>>() {
        }.getType();
        DataManager.getInstance().getProfessionalData(professionalInfoEnum.getUrl(),searchText, type, new DataManager.DataManagerListener<ArrayList<IdNameData>>() {
            @Override
            public void onSuccess(ArrayList<IdNameData> response) {
                if (enableProgress)
                    ProgressHelper.stop();

                // Each response replaces the list instead of merging with it. The adapter is then
                // rebuilt around the new list.
                datas = response;
                setAdapter(datas, mSelectedData);
            }

            @Override
            public void onError(Object response) {
                if (enableProgress)
                    ProgressHelper.stop();

                // Errors are reported against the RecyclerView, while post errors below use root.
                new ErrorManager(ProfessionalInfoActivity.this, recycle, response).handleErrorResponse();

            }
        });

    }

    private void setAdapter(ArrayList<IdNameData> datas, IdNameData selectedData) {
        // A new adapter and layout manager are created on every load, not just the first.
        adapter = new ProfessionalInfoAdapter(this, datas);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // This guard stops repeated loads from stacking one more divider decoration per load.
        if (recycle.getItemDecorationCount() == 0) {
            RecycleDividerItemDecoration dividerItemDecoration = new RecycleDividerItemDecoration(this);
            recycle.addItemDecoration(dividerItemDecoration);
        }
        recycle.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int res_id = item.getItemId();
        if (res_id == R.id.menu_save) {
            Intent intent = new Intent();
            // The result puts the entry under "data" and the category under "selected_data", which
            // is the reverse of how getIntentData reads those keys.
            intent.putExtra("data", ProfileManager.getInstance().getSelectedProffesionalData(datas));
            intent.putExtra("selected_data", professionalInfoEnum);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns one entry directly, using the same extra keys as the save menu path.
     */
    public void submit(IdNameData idNameData) {
        Intent intent = new Intent();
        intent.putExtra("data", idNameData);
        intent.putExtra("selected_data", professionalInfoEnum);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pending request is cancelled whenever the screen pauses.
        DataManager.getInstance().cancelRequest();
    }


    @OnClick(R.id.fab_add)
    void onAddTapped(View view) {
        showPopUp();
    }

    private void showPopUp() {
        // The dialog passes the entry the user built to postProfessionalInfo.
        DialogNewAddCompany.showCustomDialog(professionalInfoEnum, this, data -> postProfessionalInfo(data));
    }

    private void postProfessionalInfo(IdNameData data) {
        ProgressHelper.start(this);
        DataManager.getInstance().postProfessionalData(professionalInfoEnum.getUrl(), data, MessageIdNameDataResponse.class, new DataManager.DataManagerListener<MessageIdNameDataResponse>() {
            @Override
            public void onSuccess(MessageIdNameDataResponse response) {
                ProgressHelper.stop();
                // When the response carries no data, only the progress indicator is stopped; no
                // message is shown and the list is unchanged.
                if(response.getData() == null)
                    return;

                SnackBarHelper.show(root, response.getMessage());
                // There are three outcomes. With an empty query and an existing list, the new
                // entry goes to the top without a reload. With an empty query and no list yet, the
                // full list is fetched. With a non-empty query, setQuery clears the box, which
                // fires onQueryTextChange with length 0 and so reloads the unfiltered list.
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    if (datas == null || adapter == null) {
                        getData(professionalInfoEnum, "", false);
                        return;
                    }
                    datas.add(0, response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    searchView.setQuery("", true);
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(ProfessionalInfoActivity.this, root, response).handleErrorResponse();

            }
        });

    }


}
