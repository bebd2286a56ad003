/*
 * Shows a list of tags fetched from the server and lets the user enter a new tag to hand back to
 * the calling screen. onCreate binds the views, sets up the toolbar, shows the search field and
 * add button, then starts getAllTags. On success, getAllTags stores the list and passes it to
 * setAdapter; on error, it passes the response to ErrorManager with the root layout. Tapping the
 * add button opens a text dialog, and the trimmed entry is returned as the "data" extra with
 * RESULT_OK before the activity closes.
 */
package com.b2c.module.tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogAddPartial;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.tag.TagData;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SelectTagActivity extends AppCompatActivity implements AppConstants {


    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.root)
    ConstraintLayout root;
    /**
     * Holds the last list from getAllTags and stays null until that request succeeds.
     */
    private ArrayList<TagData> mTagDatas;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_partial_recycle);
        // Binding must follow setContentView so the view fields resolve, and must come before
        // setUpToolbar and the visibility calls use them.
        ButterKnife.bind(this);
        setUpToolbar();
        searchView.setVisibility(View.VISIBLE);
        fabAdd.setVisibility(View.VISIBLE);
        getAllTags();
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        textToolbarTitle.setText("SELECT TAG");
        // Clearing the window title leaves textToolbarTitle as the only visible heading.
        setTitle(null);

    }

    /**
     * Builds a new adapter, layout manager and divider for the given list; it is reached from the
     * getAllTags success path.
     */
    void setAdapter(ArrayList<TagData> tagDatas) {
        TagAdapter tagAdapter = new TagAdapter(this, tagDatas);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        RecycleDividerItemDecoration dividerItemDecoration = new RecycleDividerItemDecoration(this);
        recycle.addItemDecoration(dividerItemDecoration);
        recycle.setAdapter(tagAdapter);
    }

    private void getAllTags() {
        ProgressHelper.start(this);
        // The TypeToken captures the full generic type so the response can be parsed into
        // ArrayList<TagData> despite type erasure.
        Type producTypeToken = new TypeToken<ArrayList<TagData>>() {
        }.getType();
        DataManager.getInstance().getAllTags(producTypeToken, new DataManager.DataManagerListener<ArrayList<TagData>>() {
            @Override
            public void onSuccess(ArrayList<TagData> response) {
                // Progress is stopped on both success and error, so the indicator is always
                // dismissed once the request ends.
                ProgressHelper.stop();
                mTagDatas = response;
                setAdapter(mTagDatas);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(SelectTagActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    @OnClick(R.id.fab_add)
    void onAddTapped() {
        String hint = getString(R.string.enter_tag);
        // The callback trims the entered text, so " urgent " comes back as "urgent". The result is
        // set before finish() so the caller receives it.
        DialogAddPartial.showCustomDialog(this, data -> {
            Intent intent = new Intent();
            intent.putExtra("data", data.trim());
            setResult(RESULT_OK, intent);
            finish();

        }, "Add Tag", "Add", hint);

    }

    private void addTag() {

    }
}
