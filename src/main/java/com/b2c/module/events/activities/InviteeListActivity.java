/*
 * Reads the event from the "data" extra in onCreate and splits its invitees once into four lists,
 * one per RSVP answer, through EventManager. The tab labels, tab order and lists share one index,
 * so inviteesByRsvp must be filled before setUpTabs builds the labels from the list sizes. After
 * that, selecting a tab only swaps the RecyclerView adapter for the list at that position. Nothing
 * is fetched or refreshed while the screen is open.
 */
package com.b2c.module.events.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b2c.R;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.common.RSVPEnum;
import com.b2c.module.events.adapter.NewInvitedFreindsAdapter;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Every invitee of the event passed as "data", one tab per RSVP answer (Going, Interested, Not
 * Going, No Response) with its count. A tap on a connect opens that user's profile.
 */
public class InviteeListActivity extends AppCompatActivity {

    /**
     * RSVP_TABS and RSVP_LABELS are parallel arrays: index i of each, and of inviteesByRsvp,
     * describes the same tab, so any reorder must change all three together.
     */
    private static final RSVPEnum[] RSVP_TABS = {RSVPEnum.GOING, RSVPEnum.INTERESTED, RSVPEnum.NOT_GOINT, RSVPEnum.NO_RESPONSE};
    private static final int[] RSVP_LABELS = {R.string.rsvp_going, R.string.rsvp_interested, R.string.rsvp_not_going, R.string.rsvp_no_response};

    private RecyclerView recycleView;
    private TextView textNoInvitee;
    /**
     * Holds one list per RSVP_TABS entry in the same order, so a tab position indexes it directly.
     */
    private final ArrayList<ArrayList<ConnectUserData>> inviteesByRsvp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitee_list);
        recycleView = findViewById(R.id.recycle_view);
        textNoInvitee = findViewById(R.id.text_no_invitee_label);
        setUpToolbar();

        // The "data" extra must hold the EventData; its invitees are read here with no other
        // source.
        EventData eventData = (EventData) getIntent().getSerializableExtra("data");
        ArrayList<ConnectUserData> invitees = eventData.getInvitees();
        for (RSVPEnum rsvp : RSVP_TABS) {
            // EventManager filters by the numeric status of each RSVPEnum, giving four lists in
            // RSVP_TABS order.
            inviteesByRsvp.add(EventManager.getInstance().getUserByRSVPResponse(invitees, rsvp.getStatus()));
        }

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new RecycleDividerItemDecoration(this));
        // Runs after the split because each tab label shows its list's size.
        setUpTabs();
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.includeToolbar);
        TextView textToolbarTitle = findViewById(R.id.text_title);
        textToolbarTitle.setText(getString(R.string.invitees_title));
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setUpTabs() {
        TabLayout tabLayout = findViewById(R.id.tabs);
        for (int i = 0; i < RSVP_TABS.length; i++) {
            // Each label is the invitee_tab_label format filled with the answer's label and its
            // count, for example Going with 3 matching invitees.
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.invitee_tab_label,
                    getString(RSVP_LABELS[i]), inviteesByRsvp.get(i).size())));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new adapter for that tab's list; reselecting a tab does
                // nothing.
                showInvitees(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is added before the listener exists, so its selection fires no callback;
        // this call fills the list for it.
        showInvitees(0);
    }

    private void showInvitees(int position) {
        ArrayList<ConnectUserData> invitees = inviteesByRsvp.get(position);
        // The adapter is still set for an empty list, so rows from the previously shown tab are
        // cleared.
        textNoInvitee.setVisibility(invitees.isEmpty() ? View.VISIBLE : View.GONE);
        recycleView.setAdapter(new NewInvitedFreindsAdapter(this, invitees));
    }
}
