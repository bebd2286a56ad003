/*
 * Lets the user search a server-side list of forte or objective entries, tick entries, add new
 * ones, and send the ticked set back to the caller. The launching intent supplies the category
 * enum and any earlier picks. The first load creates the adapter. After that, each search result
 * is filtered against the adapter's current selection map, sorted so checked entries come first,
 * and written into the shared datas list before the adapter is notified. New entries added through
 * the dialog are pre-selected in the adapter and put at the top of datas. Save returns the
 * adapter's selection and the category.
 */
package com.b2c.module.profile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogAddForteOrObjective;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageForteDataResponse;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.module.common.CategoryEnum;
import com.b2c.module.common.CategoryManager;
import com.b2c.module.profile.adapter.CategoryAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CategoryActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    private CategoryAdapter adapter;
    private CategoryEnum categoryEnum;
    private ArrayList<ForteAndObejectiveData> datas = new ArrayList<>();
    /**
     * This stays null if the intent has no selected_data extra. It is only read once, when the
     * adapter is first built.
     */
    private ArrayList<ForteAndObejectiveData> mSelectedDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_partial_recycle_pinkred);
        ButterKnife.bind(this);

        fabAdd.setVisibility(View.VISIBLE);
        setUpToolbar();
        // This must come after ButterKnife.bind and setUpToolbar, because it writes to searchView
        // and textToolbarTitle and starts the first load.
        getIntentData();
    }

    private void getIntentData() {

        if (getIntent().hasExtra("selected_data")) {
            mSelectedDatas = (ArrayList<ForteAndObejectiveData>) getIntent().getSerializableExtra("selected_data");
        }
        // Without a data extra, categoryEnum stays null and nothing is loaded. The adapter then
        // stays null too, so Save does nothing and the add button opens the objective dialog.
        if (getIntent().hasExtra("data")) {
            categoryEnum = (CategoryEnum) getIntent().getSerializableExtra("data");
            setSearchView();
            searchView.setQueryHint("Search By " + categoryEnum.getName());
            textToolbarTitle.setText(categoryEnum.getName().toUpperCase());
            // The first load uses an empty search term and is the only load that shows the
            // progress indicator.
            getData(categoryEnum, "", true);
        }
    }

    private void setUpToolbar() {

        setSupportActionBar(toolbar);
        setTitle(null);
    }

    private void setSearchView() {

        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        SearchView.SearchAutoComplete search = searchView.findViewById(R.id.search_src_text);
        search.setTextSize(16);
        search.setBackground(null);


        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    /**
     * Shared by every search text change once setSearchView has attached it.
     */
    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves the submit action to SearchView's default handling. Searching
            // is driven only by text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Lengths are counted after trimming. For example, "ab" and "  a " are ignored, "abc"
            // searches for "abc", and clearing the field reloads the full list with an empty term.
            if (newText.trim().length() > 2) {
                // The pending request is dropped before the new one is sent, so that only the
                // latest term is requested.
                DataManager.getInstance().cancelRequest();
                getData(categoryEnum, newText.trim(), false);

            } else if (newText.trim().length() == 0) {
                DataManager.getInstance().cancelRequest();
                getData(categoryEnum, newText.trim(), false);
            }
            // Returning true marks the change as handled.
            return true;
        }
    };

    private void getData(CategoryEnum categoryEnum, String searchterm, final boolean showProgress) {

        if (showProgress) {
            ProgressHelper.start(this);
        }

        // The anonymous TypeToken subclass keeps the full generic type
        // ArrayList<ForteAndObejectiveData>. Java erasure would otherwise lose the element type
        // that the parser needs.
        Type dataResponseType = new TypeToken<ArrayList<ForteAndObejectiveData>>() {
        }.getType();

        DataManager.getInstance().getForte(categoryEnum.getUrl(), searchterm, dataResponseType, new DataManager.DataManagerListener<ArrayList<ForteAndObejectiveData>>() {
            @Override
            public void onSuccess(ArrayList<ForteAndObejectiveData> response) {

                if (showProgress) {
                    ProgressHelper.stop();
                }

                // The progress indicator has already been stopped above, so a null response just
                // leaves the list as it was.
                if (response == null) {
                    return;
                }

                // Only the first successful response builds the adapter. updateAdapter reads
                // adapter.mSelectedDatasAsMap, so it needs a non-null adapter.
                if (adapter == null) {
                    datas.clear();
                    datas.addAll(response);
                    setAdapter(datas, mSelectedDatas);
                } else {
                    updateAdapter(response);
                }
            }

            @Override
            public void onError(Object response) {
                if (showProgress) {
                    ProgressHelper.stop();
                }
                ErrorManager errorManager = new ErrorManager(CategoryActivity.this, root, response);
                errorManager.handleErrorResponse();
            }
        });
    }

    private void setAdapter(ArrayList<ForteAndObejectiveData> datas, ArrayList<ForteAndObejectiveData> selectedDatas) {

        // The intent's selections are applied before sorting, so entries already picked come first
        // in the list.
        ArrayList<ForteAndObejectiveData> filteredDatas = CategoryManager.getUpdatedDatas(datas, selectedDatas);
        ArrayList<ForteAndObejectiveData> sortedDatas = getSortedList(filteredDatas);
        adapter = new CategoryAdapter(CategoryActivity.this, sortedDatas, selectedDatas);
        recycle.setLayoutManager(new LinearLayoutManager(CategoryActivity.this));
        RecycleDividerItemDecoration itemDecorator = new RecycleDividerItemDecoration(CategoryActivity.this);
        recycle.addItemDecoration(itemDecorator);
        recycle.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_save_pinkred, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A save tapped before the list has loaded falls through to the default handling.
        if (item.getItemId() == R.id.menu_save && adapter != null) {
            Intent data = new Intent();
            // The result puts the selection under "data" and the category under "selected_data".
            // This is the reverse of how the incoming intent uses those two keys.
            data.putExtra("data", adapter.getSelectedDataAsList());
            data.putExtra("selected_data", categoryEnum);
            setResult(Activity.RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fab_add)
    void onAddTapped(View view) {

        boolean isForte = false;
        // Any category other than FORTE, including null, opens the objective dialog.
        if (categoryEnum == CategoryEnum.FORTE) {
            isForte = true;
        }
        showPopUp(isForte);
    }

    private void showPopUp(final boolean isForte) {

        String title = getString(isForte ? R.string.add_forte : R.string.add_objective);
        String hint = getString(isForte ? R.string.enter_forte : R.string.enter_objective);
        DialogAddForteOrObjective.showCustomDialog(this, new DialogAddForteOrObjective.DialogListener() {
            @Override
            public void onConfirm(String data) {
                if (isForte){
                    addForte(data);
                }
                else {
                    addObjective(data);
                }
            }
        }, title, getString(R.string.add), hint);
    }

    private void addForte(String name) {

        ProgressHelper.start(this);
        ForteAndObejectiveData forteData = new ForteAndObejectiveData();
        forteData.setName(name);
        DataManager.getInstance().addManualForte(forteData, MessageForteDataResponse.class, new DataManager.DataManagerListener<MessageForteDataResponse>() {
            @Override
            public void onSuccess(MessageForteDataResponse response) {
                ProgressHelper.stop();
                // If the server returns no data, or the list has not loaded yet, nothing is shown
                // and nothing is added.
                if (response.getData() != null && adapter != null) {
                    SnackBarHelper.show(root, response.getMessage());

                    // The new item is marked as selected in the adapter's map and placed at index
                    // 0 of datas, so it shows at the top and is already ticked.
                    adapter.addItemInSelectedDatasAsMap(response.getData());
                    datas.add(0, response.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                ErrorManager errorManager = new ErrorManager(CategoryActivity.this, root, response);
                errorManager.handleErrorResponse();
            }
        });
    }

    private void addObjective(String name) {

        ProgressHelper.start(this);
        ForteAndObejectiveData forteData = new ForteAndObejectiveData();
        forteData.setName(name);
        DataManager.getInstance().addManualObjective(forteData, MessageForteDataResponse.class, new DataManager.DataManagerListener<MessageForteDataResponse>() {
            @Override
            public void onSuccess(MessageForteDataResponse response) {
                ProgressHelper.stop();
                // Same handling as addForte: only a response with data, and only with a loaded
                // adapter, is shown and added as a selected top item.
                if (response.getData() != null && adapter != null) {
                    SnackBarHelper.show(root, response.getMessage());

                    adapter.addItemInSelectedDatasAsMap(response.getData());
                    datas.add(0, response.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                ErrorManager errorManager = new ErrorManager(CategoryActivity.this, root, response);
                errorManager.handleErrorResponse();
            }
        });
    }

    private ArrayList<ForteAndObejectiveData> getSortedList(ArrayList<ForteAndObejectiveData> forteAndObejectiveDatas) {

        // Sorts in place and returns the same list. Checked entries go before unchecked ones, and
        // entries with the same checked state compare equal. Collections.sort is stable, so server
        // order is kept within each group. For example, [A unchecked, B checked, C unchecked]
        // becomes [B, A, C].
        Collections.sort(forteAndObejectiveDatas, new Comparator<ForteAndObejectiveData>() {
            @Override
            public int compare(ForteAndObejectiveData o1, ForteAndObejectiveData o2) {
                if (o1.isChecked() && !o2.isChecked()) {
                    return -1;
                } else if (!o1.isChecked() && o2.isChecked()) {
                    return 1;
                } else if (o1.isChecked() && o2.isChecked()) {
                    return 0;
                } else if (!o1.isChecked() && !o2.isChecked()) {
                    return 0;
                }
                return 0;
            }
        });

        return forteAndObejectiveDatas;
    }

    private void updateAdapter(ArrayList<ForteAndObejectiveData> newDatas) {

        // The selection comes from the adapter's map rather than mSelectedDatas, so ticks and
        // manually added items from this session carry over to each new search result.
        ArrayList<ForteAndObejectiveData> newFilteredDatas = CategoryManager.getUpdatedDatas(newDatas, new ArrayList<ForteAndObejectiveData>(adapter.mSelectedDatasAsMap.values()));
        ArrayList<ForteAndObejectiveData> sortedDatas = getSortedList(newFilteredDatas);

        // datas is cleared and refilled instead of being replaced, so the list object stays the
        // same.
        this.datas.clear();
        this.datas.addAll(sortedDatas);
        adapter.notifyDataSetChanged();
    }
}
