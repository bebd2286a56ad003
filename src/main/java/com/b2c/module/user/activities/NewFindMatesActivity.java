/*
 * Lets the user pick fortes and objectives on two tabs, then uploads the choices before moving to
 * the home screen. onCreate binds the views and builds a pager holding one FragmentForte and one
 * FragmentObjective. Tapping the start button reads the selected items from each fragment's datas;
 * if both lists are empty it goes straight home. Otherwise postCategory sends the forte list,
 * recurses on success to send the objective list, and on the second success opens home with a
 * cleared task. An error at either step ends the chain and reports the error on root.
 */
package com.b2c.module.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.forteAndObjective.CategoryRequest;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.module.common.CategoryEnum;
import com.b2c.module.common.CategoryManager;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.user.fragment.FragmentForte;
import com.b2c.module.user.fragment.FragmentObjective;
import com.b2c.util.ProgressHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class NewFindMatesActivity extends AppCompatActivity implements AppConstants {
    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.inclue_toolbar)
    Toolbar toolbar;

    @BindView(R.id.root)
    ConstraintLayout root;

    /**
     * Index 0 is the forte fragment and index 1 the objective fragment; onLetsStartTapped casts by
     * these positions, and the adapter overwrites entries with the instances it actually shows.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<ForteAndObejectiveData> mFortes = new ArrayList<>();
    ArrayList<ForteAndObejectiveData> mObjectives = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_find_mates);
        // Must follow setContentView so the lookups find the inflated views; the bound fields stay
        // null until then.
        ButterKnife.bind(this);

        toolbar.setTitle("Forte and Objectives");
        setSupportActionBar(toolbar);

        setUpViewPager();
    }

    private void setUpViewPager() {
        // Attaching the tabs before the adapter is set is fine, because the tab labels come from
        // getPageTitle once the pager gets its adapter.
        tabLayout.setupWithViewPager(pager);
        fragments.add(FragmentForte.newInstance());
        fragments.add(FragmentObjective.newInstance());
        DemoCollectionPagerAdapter adapter = new DemoCollectionPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
    }

    @OnClick(R.id.button_lets_start)
    void onLetsStartTapped() {
        // Selections are read at tap time, so they reflect whatever is checked in each fragment's
        // data at that moment.
        mFortes = CategoryManager.getSelectedCategories(((FragmentForte)fragments.get(0)).datas);
        mObjectives = CategoryManager.getSelectedCategories(((FragmentObjective)fragments.get(1)).datas);

        // The network is skipped only when both lists are empty; if just one is empty, both posts
        // are still sent, one of them with an empty list.
        if (mFortes.size() == 0 && mObjectives.size() == 0) {
            Intent intent = new Intent(this, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

            return;
        }

        // times counts the posts left: 2 starts with FORTE, the success callback calls with 1 and
        // OBJECTIVES, and the next success reaches 0 and opens home.
        postCategory(2, CategoryEnum.FORTE);
        Log.e("data", "" + mFortes);
    }

    private void postCategory(int times, CategoryEnum categoryEnum) {
        // No request is made at zero; this branch is the only success exit of the chain.
        if (times == 0) {
            Intent intent = new Intent(NewFindMatesActivity.this, NewHomeActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from home does not
            // return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

            return;
        }

        ProgressHelper.start(NewFindMatesActivity.this);
        CategoryRequest request = new CategoryRequest();
        // Picks which shared list is sent based on the enum value passed in.
        request.setDatas(categoryEnum == CategoryEnum.FORTE ? mFortes : mObjectives);
        DataManager.getInstance().postCategory(categoryEnum.getUrl(), request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();

                // The second step always posts the objective list, whatever enum started the
                // chain.
                postCategory(times - 1, CategoryEnum.OBJECTIVES);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                // No retry happens; the user stays here, and tapping start again resends both
                // lists beginning with fortes.
                new ErrorManager(NewFindMatesActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    /**
     * Pages the activity's fragments list, holding the same list reference rather than a copy, so
     * changes made here are visible to the activity.
     */
    public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> mFragments;

        public DemoCollectionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);

            mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment restored from saved state instead of calling
            // getItem. Writing it back keeps the shared list pointing at the displayed instances,
            // so the casts in onLetsStartTapped read the visible fragments' data.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gives the forte tab label and 1 the objective label; any other position
            // falls back to "OBJECT".
            switch (position) {
                case 0:
                    return "Forte";
                case 1:
                    return "Objective";
            }

            return "OBJECT";
        }
    }}
