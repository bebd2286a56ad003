/*
 * Global search screen that first lists popular search terms and, once the user types, shows
 * server results filtered by the checked chip. Each text change calls getGlobalSearchList, whose
 * response replaces mGlobalSearch. Chip changes only re-filter that cached list through
 * getFilteredData, and setAdapter builds the result adapter once and afterwards just updates it.
 * The popular group and the result group take turns being visible, depending on whether the query
 * is empty. The SearchView is created in onCreateOptionsMenu, and getFilteredData reads its query,
 * so filtering assumes the menu already exists.
 */
package com.b2c.module.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.common.GlobalSearchFilterEnum;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.globalSearch.GlobalSearchData;
import com.b2c.model.globalSearch.PopularSearchData;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class GlobalSearchActivity extends AppCompatActivity implements ChipGroup.OnCheckedChangeListener,PopularSearchAdapter.OnItemClicked {

    @BindView(R.id.chip_group)
    ChipGroup chipGroup;
    @BindView(R.id.recycle_search)
    RecyclerView recycleSearch;
    @BindView(R.id.chip_all)
    Chip chipAll;
    @BindView(R.id.chip_connects)
    Chip chipConnects;
    @BindView(R.id.chip_objective)
    Chip chipObjective;
    @BindView(R.id.chip_meetin)
    Chip chipMeetin;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.chip_forte)
    Chip chipForte;
    @BindView(R.id.group_popular)
    Group groupPopular;
    @BindView(R.id.recycle_popular_search)
    RecyclerView recyclePopularSearch;
    @BindView(R.id.group_search_result)
    Group groupSearchResult;
    @BindView(R.id.scroll_chip_group)
    HorizontalScrollView horizontalScrollView;

    /**
     * Last server result for the current query, replaced as a whole on each response.
     */
    private ArrayList<GlobalSearchData> mGlobalSearch = new ArrayList<>();
    private GlobalSearchAdapter searchAdapter;
    private Chip currentChecked;
    private SearchView searchView;
    /**
     * Filter applied on every refresh, both after a new response and on chip changes.
     */
    private GlobalSearchFilterEnum currentRequestEnum;

    private ArrayList<PopularSearchData> mPopularSearchDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        ButterKnife.bind(this);
        getPopularSearchTerm();
        // All is checked before the listener is attached, so this first check does not run
        // onCheckedChanged.
        chipGroup.check(R.id.chip_all);
        currentChecked = chipAll;
        currentRequestEnum = GlobalSearchFilterEnum.ALL;
        chipGroup.setOnCheckedChangeListener(this);
        // Creates the result adapter with the empty list, so later results only swap its data.
        setAdapter(mGlobalSearch);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        // Expanding at once opens the search field without the user tapping the icon.
        item.expandActionView();

        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);

        searchAutoComplete.setHint("Search");
        int textColor = ContextCompat.getColor(this, R.color.colorPinkRed);
        searchAutoComplete.setHintTextColor(textColor);

        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field leaves the screen: the keyboard is hidden, then back
                // navigation runs.
                AppUtils.hideKeyboard(GlobalSearchActivity.this);
                onBackPressed();
                return false;
            }
        });
        searchView.setOnQueryTextListener(onQueryTextListener);
        return super.onCreateOptionsMenu(menu);
    }

    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {

            // Non-empty text hides the popular terms and shows the result group before requesting
            // matches for the trimmed text.
            if (newText.trim().length() > 0) {
                if (groupPopular.getVisibility() == View.VISIBLE) {
                    groupPopular.setVisibility(View.GONE);
                    groupSearchResult.setVisibility(View.VISIBLE);
                }
                // Asks DataManager to cancel its pending request before this keystroke starts a
                // new lookup.
                DataManager.getInstance().cancelRequest();
                getGlobalSearchList(newText.trim());
            } else if (newText.trim().length() == 0) {
                DataManager.getInstance().cancelRequest();
                getGlobalSearchList(newText.trim());
                if (groupSearchResult.getVisibility() == View.VISIBLE) {
                    groupSearchResult.setVisibility(View.GONE);
                    groupPopular.setVisibility(View.VISIBLE);

                }
            }

            return true;

        }
    };

    @Override
    public void onCheckedChanged(ChipGroup group, @IdRes int checkedId) {
        // NO_ID means no chip is checked any more, for example after the checked chip is tapped
        // again; All is checked again so that one filter is always active.
        if (checkedId == View.NO_ID) {
            if (currentChecked == chipAll) {
                // The listener is detached while All is re-checked so this call does not re-enter
                // itself, and the refresh is done here directly instead.
                chipGroup.setOnCheckedChangeListener(null);
                chipAll.setChecked(true);
                chipGroup.setOnCheckedChangeListener(this);
                currentRequestEnum = GlobalSearchFilterEnum.ALL;
                setAdapter(getFilteredData(GlobalSearchFilterEnum.ALL));
            } else {
                // Checking All here fires this listener again with chip_all, which takes the
                // switch path below and refreshes the list.
                chipAll.setChecked(true);
            }
            return;
        }

        switch (checkedId) {

            case R.id.chip_all:
                currentChecked = chipAll;
                currentRequestEnum = GlobalSearchFilterEnum.ALL;
                break;

            case R.id.chip_connects:
                currentChecked = chipConnects;
                currentRequestEnum = GlobalSearchFilterEnum.PEOPLE;
                break;

            case R.id.chip_forte:
                currentChecked = chipForte;
                currentRequestEnum = GlobalSearchFilterEnum.FORTE;
                break;

            case R.id.chip_objective:
                currentChecked = chipObjective;
                currentRequestEnum = GlobalSearchFilterEnum.OBJECTIVE;
                break;

            case R.id.chip_meetin:
                currentChecked = chipMeetin;
                currentRequestEnum = GlobalSearchFilterEnum.EVENT;
                break;

        }
        // Chip changes only re-filter the cached response; no new request is sent.
        setAdapter(getFilteredData(currentRequestEnum));
    }

    /**
     * The layout manager, divider and adapter are set up only on the first call; later calls pass
     * the new data to updateAdapter, so dividers are not stacked.
     */
    private void setAdapter(final ArrayList<GlobalSearchData> globalSearchData) {

        if (searchAdapter == null) {
            searchAdapter = new GlobalSearchAdapter(this, globalSearchData);
            recycleSearch.setLayoutManager(new LinearLayoutManager(this));
            RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(this);
            recycleSearch.addItemDecoration(decoration);
            recycleSearch.setAdapter(searchAdapter);
        } else {
            searchAdapter.updateAdapter(globalSearchData);
        }
    }

    void getGlobalSearchList(final String searchItem) {

        // When offline, a snackbar is shown and the current results stay as they are.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString((R.string.internet_error)));
            return;
        }

        Type responseType = new TypeToken<ArrayList<GlobalSearchData>>() {
        }.getType();
        DataManager.getInstance().globalSearchList(searchItem, responseType, new DataManager.DataManagerListener<ArrayList<GlobalSearchData>>() {
            @Override
            public void onSuccess(ArrayList<GlobalSearchData> response) {
                // A null body is treated as no results, which lets getFilteredData add the no-data
                // row.
                if(response == null)
                    response = new ArrayList<>();

                mGlobalSearch = response;
                ArrayList<GlobalSearchData> localData = getFilteredData(currentRequestEnum);
                setAdapter(localData);

            }

            @Override
            public void onError(Object response) {
                new ErrorManager(GlobalSearchActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private ArrayList<GlobalSearchData> getFilteredData(GlobalSearchFilterEnum enums) {

        ArrayList<GlobalSearchData> localData;

        if (enums == GlobalSearchFilterEnum.ALL) {
            // For ALL the method hands back mGlobalSearch itself rather than a copy, so the row
            // added below goes into that shared list.
            localData = mGlobalSearch;
        } else {
            // Other filters keep, in a new list, the items whose getSearchFilter equals the enum's
            // value.
            localData = mGlobalSearch.stream().filter(data -> data.getSearchFilter() == enums.getValue()).
                    collect(Collectors.toCollection(ArrayList::new));
        }

        // The no-data row is added only while a query is typed, so an empty query shows an empty
        // list.
        if (localData.size() == 0 && !TextUtils.isEmpty(searchView.getQuery())) {
            GlobalSearchData data = new GlobalSearchData();
            data.setName(getString(R.string.no_data_found));
            // view type for the "no data found" row
            data.setSearchViewType(2);
            localData.add(data);
        }

        return localData;
    }

    private void setPopularAdapter(ArrayList<PopularSearchData> popularSearchDatas) {

        // Each call creates a new adapter and adds another divider decoration to the popular list;
        // the result list is then hidden so only the popular terms show.
        PopularSearchAdapter adapter = new PopularSearchAdapter(this, popularSearchDatas, this);
        recyclePopularSearch.setLayoutManager(new LinearLayoutManager(this));
        RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(this);
        recyclePopularSearch.addItemDecoration(decoration);
        recyclePopularSearch.setAdapter(adapter);

        recycleSearch.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        Log.e("Is Calle","Is called");
        super.onBackPressed();
    }

    @Override
    public void onItemTapped(int position, String data) {
        // Submitting the tapped term also places it in the field, which fires onQueryTextChange
        // and so starts a search for it.
        searchView.setQuery(data,true);
    }

    /**
     * This will get popular Term from the server, if available
     */

    private void getPopularSearchTerm() {
        // The progress indicator is stopped on both the success and the error path.
        ProgressHelper.start(this);
        Type responseType = new TypeToken<ArrayList<PopularSearchData>>() {
        }.getType();
        DataManager.getInstance().getPopularSearchData(responseType, new DataManager.DataManagerListener<ArrayList<PopularSearchData>>() {
            @Override
            public void onSuccess(ArrayList<PopularSearchData> response) {
                ProgressHelper.stop();
                mPopularSearchDatas = response;
                setPopularAdapter(mPopularSearchDatas);
            }
            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(GlobalSearchActivity.this, root, response).handleErrorResponse();
            }
        });
    }

}
