/*
 * Hosts a three-step event editor in a pager: details, location and people, each a fragment. The
 * steps share the public addEventRequestData, isEdit and mediaDatas fields. Tab taps do not move
 * the pager themselves; they call saveDetail on the fragment for the current step, passing the
 * target index. Page changes happen only through updateView, which also recolours the tabs. The
 * "data" extra seeds the event, and an "action_type" of "edit" switches the activity to edit mode.
 */
package com.b2c.module.addEvents.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.fragments.EventDetailFragment;
import com.b2c.module.addEvents.fragments.FragmentAddLocation;
import com.b2c.module.addEvents.fragments.FragmentContacts;
import com.b2c.view.NonSwipingViewPager;

import java.util.ArrayList;

public class AddEventActivity extends AppCompatActivity implements AppConstants {
    @BindView(R.id.view_edit)
    View viewEdit;
    @BindView(R.id.image_edit)
    AppCompatImageView imageEdit;



    @BindView(R.id.view_location)
    View viewLocation;
    @BindView(R.id.image_location)
    AppCompatImageView imageLocation;

    @BindView(R.id.view_people)
    View viewPeople;
    @BindView(R.id.image_people)
    AppCompatImageView imagePeople;

    @BindView(R.id.pager)
    NonSwipingViewPager pager;
    /**
     * Index of the step on screen. Only updateView changes it, and tab clicks read it to decide
     * which fragment saves.
     */
    private int mCurrentIndex = 0;
    @BindView(R.id.constraint_location)
    ConstraintLayout constraintLocation;
    @BindView(R.id.constraint_people)
    ConstraintLayout constraintPeople;

    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    /**
     * Step fragments in page order: 0 details, 1 location, 2 people. check casts by these
     * positions, so the order must match.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Event shared by all steps; replaced by the "data" extra when one is present.
     */
    public EventData addEventRequestData = new EventData();
    public boolean isEdit;
    public ArrayList<MediaData> mediaDatas=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_event_root);
        ButterKnife.bind(this);
        setTitle("Add Event");
        getIntentData();
        setUpViewPager();
    }

    /**
     * The two extras are read independently, so edit mode can be set without event data, and a
     * missing "action_type" leaves isEdit false.
     */
    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            addEventRequestData = (EventData) getIntent().getSerializableExtra("data");

        }if(getIntent().hasExtra("action_type")&& getIntent().getStringExtra("action_type").equals("edit")){
            isEdit = true;
            setTitle("Edit Event");
        }
    }

    private void setUpViewPager() {
        pager.addOnPageChangeListener(onPageChangeListener);
        // A limit of 3 with three pages keeps every page alive, so each fragment keeps its state
        // while another is shown.
        pager.setOffscreenPageLimit(3);
        fragments.add(EventDetailFragment.newInstance());
        fragments.add(FragmentAddLocation.newInstance());
        fragments.add(FragmentContacts.newInstance());

        DemoCollectionPagerAdapter demoCollectionPagerAdapter =
                new DemoCollectionPagerAdapter(
                        getSupportFragmentManager(),fragments);

        pager.setAdapter(demoCollectionPagerAdapter);

        // Step 0 is highlighted directly rather than through updateView; mCurrentIndex already
        // starts at 0 to match.
        viewEdit.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        imageEdit.setColorFilter(ContextCompat.getColor(this, R.color.colorBlue), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Each tab maps to its page index. For example, tapping location while on details calls
     * check(0, 1).
     */
    @OnClick({R.id.constraint_edit, R.id.constraint_location, R.id.constraint_people})
    public void onTabClick(ConstraintLayout constraintLayout) {
        switch (constraintLayout.getId()) {
            case R.id.constraint_edit:
                check(mCurrentIndex, 0);

                break;
            case R.id.constraint_location:
                check(mCurrentIndex, 1);
                break;
            case R.id.constraint_people:
                check(mCurrentIndex, 2);
                break;

        }
    }

    /**
     * The parameter shadows the field. The fragment of the current step is told which page comes
     * next, and indexes outside 0 to 2 do nothing.
     */
    private void check(int mCurrentIndex, int nextPageIndex) {

        switch (mCurrentIndex) {
            case 0:
                ((EventDetailFragment) fragments.get(0)).saveDetail(nextPageIndex);

                break;
            case 1:
                ((FragmentAddLocation) fragments.get(1)).saveDetail(nextPageIndex);

                break;
            case 2:
                ((FragmentContacts) fragments.get(2)).saveDetail(nextPageIndex);

                break;

        }

    }




    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };




    /**
     * Serves the fragments list. instantiateItem writes back the instance the FragmentManager
     * returns, which after recreation can be a restored fragment rather than the one created in
     * setUpViewPager, so the casts in check reach the live page.
     */
    public class DemoCollectionPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        public DemoCollectionPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {

            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

    }

    /**
     * Greys all tabs, then sets mCurrentIndex, moves the pager and tints the chosen tab. A
     * position outside 0 to 2 leaves every tab grey and the index unchanged.
     */
    public void updateView(int position) {
        reset();
        switch (position) {
            case 0:
                mCurrentIndex = 0;
                 pager.setCurrentItem(0);
                 viewEdit.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                 imageEdit.setColorFilter(ContextCompat.getColor(this, R.color.colorBlue), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                mCurrentIndex = 1;
                pager.setCurrentItem(1);
                viewLocation.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                imageLocation.setColorFilter(ContextCompat.getColor(this, R.color.colorBlue), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                mCurrentIndex = 2;
                pager.setCurrentItem(2);
                viewPeople.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                imagePeople.setColorFilter(ContextCompat.getColor(this, R.color.colorBlue), android.graphics.PorterDuff.Mode.SRC_IN);

                break;

        }
    }

    private void reset() {
        viewEdit.setBackgroundColor(getResources().getColor(R.color.colorDivider));
        imageEdit.setColorFilter(ContextCompat.getColor(this, R.color.colorDivider), android.graphics.PorterDuff.Mode.SRC_IN);

        viewLocation.setBackgroundColor(getResources().getColor(R.color.colorDivider));
        imageLocation.setColorFilter(ContextCompat.getColor(this, R.color.colorDivider), android.graphics.PorterDuff.Mode.SRC_IN);

        viewPeople.setBackgroundColor(getResources().getColor(R.color.colorDivider));
        imagePeople.setColorFilter(ContextCompat.getColor(this, R.color.colorDivider), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    /**
     * Pops the back stack of the NavController found from the pager's view hierarchy.
     */
    public void navigateToHome() {
        Navigation.findNavController(pager).popBackStack();
    }
    /**
     * Stores the caller's list object itself rather than a copy.
     */
    public void saveMediaData(ArrayList<MediaData> mediaDatas){
        this.mediaDatas=mediaDatas;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
