/*
 * Shows a paged news feed with pull-to-refresh and endless scrolling. onCreate loads page 0
 * through getNotification, which builds a fresh adapter on success. Scrolling until the last item
 * is fully visible raises pageIndex, and loadMoreNotification then appends that page to the same
 * list. All these paths share pageIndex, isLoading, adapter and mFeedDatas: reset returns them to
 * the first-page state, and a null adapter makes late page answers return early. A refresh, or an
 * OK result from the user profile or event detail screens, restarts the feed from page 0.
 */
package com.b2c.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.home.FeedData;
import com.b2c.module.home.adapter.FeedAdapter;
import com.b2c.module.search.GlobalSearchActivity;
import com.b2c.util.ProgressHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FeedActivity extends AppCompatActivity implements AppConstants, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code matched in onActivityResult; on an OK result, the result's "data" string is
     * shown as a toast.
     */
    private static final int REQUEST_SCAN = 5000;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.recycle_feed)
    RecyclerView recycleFeed;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.root)
    ConstraintLayout root;

    /**
     * The same list object that is passed to the adapter, so items appended here show up after the
     * insert notification.
     */
    private ArrayList<FeedData> mFeedDatas;
    private FeedAdapter adapter;
    /**
     * Page requested most recently, where 0 is the first page.
     */
    private int pageIndex = 0;
    /**
     * True while a next-page request is pending, so scroll events do not start another one.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        ButterKnife.bind(this);
        setUpToolbar();
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorBlue));
        refreshLayout.setOnRefreshListener(this);
        getNotification();
    }

    private void setUpToolbar() {

        textToolbarTitle.setText("NEWS FEED");
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onRefresh() {
        // Pending requests are cancelled before the paging state is reset.
        DataManager.getInstance().cancelRequest();
        reset();
        getNotification();
        // Only the swipe spinner stops here; the progress helper started in getNotification covers
        // the actual load.
        refreshLayout.setRefreshing(false);
    }

    private void reset() {
        pageIndex = 0;
        // A null adapter makes any page answer still pending return without touching the list.
        adapter = null;
        isLoading = false;

    }

    private void getNotification() {
        ProgressHelper.start(this);
        Type feedItemsType = new TypeToken<ArrayList<FeedData>>() {
        }.getType();
        DataManager.getInstance().getNewsFeed(pageIndex, feedItemsType, new DataManager.DataManagerListener<ArrayList<FeedData>>() {
            @Override
            public void onSuccess(ArrayList<FeedData> response) {
                ProgressHelper.stop();
                // Kept so that later pages can be appended to this same list.
                mFeedDatas = response;
                // Each first-page success replaces the adapter, so any pages appended earlier are
                // dropped.
                setAdapter(response);
            }


            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(FeedActivity.this, root, response).handleErrorResponse();

            }
        });
    }

    private void loadMoreNotification() {
        // The footer progress is shown only when a list already exists.
        if (adapter != null)
            adapter.showProgress();
        Type feedItemsType = new TypeToken<ArrayList<FeedData>>() {
        }.getType();
        DataManager.getInstance().getNewsFeed(pageIndex, feedItemsType, new DataManager.DataManagerListener<ArrayList<FeedData>>() {
            @Override
            public void onSuccess(ArrayList<FeedData> response) {
                // Answers that arrive after a reset find the adapter null and are ignored.
                if (adapter == null) return;

                adapter.hideProgress();
                if (response.size() == 0) {
                    // An empty page moves the index back, so the next scroll to the end asks for
                    // the same page again. For example, an empty page 3 leaves pageIndex at 2, and
                    // the next request raises it back to 3.
                    pageIndex--;
                }
                int lastPosition = mFeedDatas.size();
                mFeedDatas.addAll(response);
                // Only the new range is announced: with 20 rows and 10 new ones, positions 20 to
                // 29 are inserted.
                adapter.notifyItemRangeInserted(lastPosition, response.size());
                recycleFeed.scrollToPosition(mFeedDatas.size());
                // Clearing the flag lets the next scroll to the end request another page.
                isLoading = false;

            }

            @Override
            public void onError(Object response) {
                if (adapter == null) return;
                adapter.hideProgress();
                // Moving the index back makes the next scroll to the end retry the failed page.
                pageIndex--;
                isLoading = false;
                new ErrorManager(FeedActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void setAdapter(ArrayList<FeedData> data) {
        adapter = new FeedAdapter(this, data);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recycleFeed.setLayoutManager(lm);
        recycleFeed.setAdapter(adapter);
        setScrollListener(lm);

    }

    private void setScrollListener(LinearLayoutManager lm) {
        recycleFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastItem = lm.findLastCompletelyVisibleItemPosition();
                int numItems = recycleFeed.getAdapter().getItemCount();
                // load the next page once the last item is fully visible
                if (isLoading || (lastItem < numItems - 1)) {
                    return;
                }

                // With 20 items, fully showing position 19 raises pageIndex from 0 to 1 and
                // requests page 1.
                pageIndex++;
                loadMoreNotification();
                // The flag blocks further scroll events until one of the callbacks clears it.
                isLoading = true;

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An OK return from a profile or event screen reloads the feed from page 0.
            if (requestCode == REQUEST_USER_PROFILE_FROM_SUGGESTION || requestCode == REQUEST_EVENT_DETAIL_FROM_SUGGESTION) {
                reset();
                getNotification();
            } else if (requestCode == REQUEST_SCAN) {
                Toast.makeText(this, data.getStringExtra("data"), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens global search, and the event is still passed on to the default
        // handler.
        if (item.getItemId() == R.id.menu_edit) {
            Intent intent = new Intent(FeedActivity.this, GlobalSearchActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

}
