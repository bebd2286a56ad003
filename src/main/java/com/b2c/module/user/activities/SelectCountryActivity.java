/*
 * Shows a searchable list of countries. The list is fetched from the server once and cached in
 * MyApplication; later openings reuse the cache without a request. Each time a list arrives, a new
 * CountryCodeAdapter is built, and the search view forwards every text change to that adapter's
 * filter, so searching has an effect only after a list is set. The toolbar shows an upper-cased
 * custom title instead of the activity label.
 */
package com.b2c.module.user.activities;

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

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.http.DataManager;
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.module.user.adapter.CountryCodeAdapter;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SelectCountryActivity extends AppCompatActivity {

    //recycle list
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.search_view)
    SearchView searchView;

    private CountryCodeAdapter adapter;

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @BindView(R.id.text_title)
    TextView textToolbarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_partial_recycle);
        // Must follow setContentView; every view used below comes from these bindings.
        ButterKnife.bind(this);

        //setting Up Toolbar
        setUpToolbar();

        //removing the underline from search
        final View searchPlate = searchView.findViewById(R.id.search_plate);
        // The plate is made transparent rather than removed, so the search view keeps its layout
        // while losing its background line.
        searchPlate.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // search_src_text is the SearchView's internal text field. setTextSize with one argument
        // uses scaled pixels, so 16 follows the user's font size setting.
        final SearchView.SearchAutoComplete searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextSize(16);
        searchText.setBackground(null);

        //searching
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(onQueryTextListener);

        //setting Adapters
        if (MyApplication.getInstance().getCountryCodeData() == null) {
            // A null cache means no list has been stored yet in this process, so a request is
            // needed. Otherwise the cached list is shown directly.
            getCountryCode();
        } else {
            setAdapter(MyApplication.getInstance().getCountryCodeData());

        }
    }

    private void setUpToolbar() {
        // toUpperCase without a locale uses the device's default locale for the conversion.
        textToolbarTitle.setText(getString(R.string.select_country).toUpperCase());
        setSupportActionBar(toolbar);
        // Clearing the title keeps the action bar from showing the activity label next to the
        // custom title text view.
        setTitle(null);
    }

    /**
     * Initialised with the instance, before onCreate runs, so it is ready when onCreate attaches
     * it.
     */
    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView; filtering already happened
            // on each keystroke.
            return false;
        }


        @Override
        public boolean onQueryTextChange(String newText) {

            // the list may not be loaded yet
            if (adapter != null) {
                adapter.getFilter().filter(newText);
            }
            // Returns true even when no adapter exists yet, so an early query is consumed without
            // filtering and is not reapplied when the list arrives.
            return true;
        }
    };

    public void getCountryCode() {

        // Without a network, a message is shown and the method returns before any progress
        // indicator starts; the list stays empty with no retry from this screen.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }

        //start the progress bar
        ProgressHelper.start(this);


        // The anonymous TypeToken subclass keeps the full generic type that erasure would lose, so
        // the response parses into CountryCodeData items rather than generic maps.
        Type model = new TypeToken<ArrayList<CountryCodeData>>() {
        }.getType();


        //calling the api which gets the countryList
        DataManager.getInstance().getCountryCodes(model, new DataManager.DataManagerListener<ArrayList<CountryCodeData>>() {
            @Override
            public void onSuccess(ArrayList<CountryCodeData> response) {

                //stoping the progress bar
                ProgressHelper.stop();

                // Cached before display, so reopening this screen later skips the request.
                MyApplication.getInstance().setCountryCodeData(response);

                setAdapter(response);
            }

            @Override
            public void onError(Object response) {
                // Only the progress indicator is stopped; no message is shown and the list stays
                // empty.
                ProgressHelper.stop();
            }
        });
    }

    //setting the adapter
    private void setAdapter(ArrayList<CountryCodeData> data) {
        adapter = new CountryCodeAdapter(this, data);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        RecycleDividerItemDecoration dividerItem = new RecycleDividerItemDecoration(this);
        // addItemDecoration adds another divider on each call, so this method relies on running
        // once per activity instance, as both onCreate branches do.
        recycle.addItemDecoration(dividerItem);
        recycle.setAdapter(adapter);

    }

}
