/*
 * Shows the forte category list in a searchable RecyclerView. onCreateView inflates the shared
 * partial_recycle layout, binds the views, styles the search box and starts the fetch. The
 * DataManager callback then stores the response in datas and builds a fresh CategoryAdapter from
 * it and the selection list. A progress indicator is shown while the request runs and is stopped
 * on both success and error. Typed queries are logged.
 */
package com.b2c.module.user.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.module.common.CategoryEnum;
import com.b2c.module.common.CategoryManager;
import com.b2c.module.profile.adapter.CategoryAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FragmentForte extends Fragment {

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    public CategoryAdapter adapter;

    public ArrayList<ForteAndObejectiveData> datas = new ArrayList<>();
    /**
     * Starts empty; this same instance is handed both to CategoryManager.getUpdatedDatas and to
     * the CategoryAdapter.
     */
    private ArrayList<ForteAndObejectiveData> mSelectedDatas = new ArrayList<>();

    public static FragmentForte newInstance() {
        return new FragmentForte();
    }

    public FragmentForte() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partial_recycle, container, false);
        // Binding has to come before setSearchView, which uses searchView straight away.
        ButterKnife.bind(this, view);
        setSearchView();
        getData(CategoryEnum.FORTE);
        return view;
    }

    private void setSearchView(){
        searchView.setQueryHint("Search");
        // The search plate inside the SearchView is made transparent and the text field's
        // background is cleared, which removes their default styling; the 16 passed to setTextSize
        // is in sp.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(getContext(),
                android.R.color.transparent));
        SearchView.SearchAutoComplete searchAutoCompleteView = searchView.findViewById(R.id.search_src_text);
        searchAutoCompleteView.setTextSize(16);
        searchAutoCompleteView.setBackground(null);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            Log.e("text", s);
            return true;
        }
    };

    private void getData(CategoryEnum categoryEnum) {
        ProgressHelper.start(getContext());
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose, so the response can be parsed into ForteAndObejectiveData items.
        Type type = new TypeToken<ArrayList<ForteAndObejectiveData>>() {
        }.getType();
        DataManager.getInstance().getForte(categoryEnum.getUrl(), "", type, new DataManager
                .DataManagerListener<ArrayList<ForteAndObejectiveData>>() {
            @Override
            public void onSuccess(ArrayList<ForteAndObejectiveData> response) {
                // The indicator is stopped first in each callback, so it goes away whichever
                // outcome arrives.
                ProgressHelper.stop();
                datas = response;
                setAdapter(datas, mSelectedDatas);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), recycle, response).handleErrorResponse();
            }
        });
    }

    private void setAdapter(ArrayList<ForteAndObejectiveData> datas, ArrayList<ForteAndObejectiveData> selectedDatas) {
        // The rows show what CategoryManager derives from the fetched data and the selection list,
        // not the raw datas list.
        ArrayList<ForteAndObejectiveData> updatedDatas = CategoryManager.getUpdatedDatas(datas, selectedDatas);
        adapter = new CategoryAdapter(getActivity(), updatedDatas, selectedDatas);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        RecycleDividerItemDecoration recycleDividerItemDecoration = new RecycleDividerItemDecoration(getContext());
        recycle.addItemDecoration(recycleDividerItemDecoration);
        recycle.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
}
