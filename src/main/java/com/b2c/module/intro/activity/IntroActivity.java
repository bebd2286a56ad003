/*
 * Shows a three-page onboarding pager with dot indicators and sends the user to LoginActivity from
 * either the skip or the sign-in button. On creation it also fetches country codes in the
 * background and caches them in preferences. A page-change listener swaps the two buttons, so skip
 * shows on the first two pages and sign-in on the last; both buttons share one handler.
 */
package com.b2c.module.intro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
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
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.module.intro.fragment.IntroOneFragment;
import com.b2c.module.intro.fragment.IntroThreeFragment;
import com.b2c.module.intro.fragment.IntroTwoFragment;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.util.AppPreference;
import com.b2c.util.ConnectionDetector;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.container)
    ViewPager mViewPager;

    @BindView(R.id.tabDots)
    TabLayout tabDots;

    @BindView(R.id.button_skip)
    Button buttonSkip;

    @BindView(R.id.button_sign_in)
    Button buttonSignIn;

    /**
     * Bound to both buttons; finishing the activity removes the intro from the back stack, so Back
     * from the login screen does not return here.
     */
    @OnClick({R.id.button_skip, R.id.button_sign_in})
    void skipTapped() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        // Runs before the pager is built; the request is asynchronous, so the pager setup does not
        // wait for it.
        getCountryCode();

        // The fragments are created once here and the adapter hands out these same instances by
        // position, so the page count is the list size, three.
        ArrayList<Fragment> pagerFragments = new ArrayList<>();
        pagerFragments.add(IntroOneFragment.newInstance());
        pagerFragments.add(IntroTwoFragment.newInstance());
        pagerFragments.add(IntroThreeFragment.newInstance());

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), pagerFragments);

        // The tab layout is linked before the adapter is set; linked this way it follows the
        // pager's adapter changes, so the dots appear once setAdapter runs below. Any exception
        // here is printed and setup carries on.
        try {
            tabDots.setupWithViewPager(mViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewPager.setAdapter(sectionsPagerAdapter);

        // The listener is added after the adapter, and ViewPager does not report the page already
        // shown, so the button visibility on page 0 comes from the layout.
        mViewPager.addOnPageChangeListener(onPageChangeListener);

    }


    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            // Positions match the list order in onCreate: 0 and 1 are the first two intro pages
            // and 2 is the last; any other index leaves the buttons unchanged.
            switch (i) {
                case 0:
                case 1:
                    buttonSkip.setVisibility(View.VISIBLE);
                    buttonSignIn.setVisibility(View.GONE);
                    break;
                case 2:
                    buttonSkip.setVisibility(View.GONE);
                    buttonSignIn.setVisibility(View.VISIBLE);
                    break;
            }


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> pagerFragments;

        private SectionsPagerAdapter(FragmentManager fm, ArrayList<Fragment> pagerFragments) {
            // With this behavior only the visible page reaches the resumed state; neighbouring
            // pages kept in memory stay started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pagerFragments = pagerFragments;
        }

        @Override
        public Fragment getItem(int position) {

            return pagerFragments.get(position);
        }

        @Override
        public int getCount() {
            return pagerFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null leaves the tabs without text, so the TabLayout shows only dots.
            return null;
        }
    }

    public void getCountryCode() {
        // Without a network the fetch is skipped silently, and any list cached earlier stays in
        // place.
        if (!ConnectionDetector.isNetworkAvailable(this))
            return;

        Type type = new TypeToken<ArrayList<CountryCodeData>>() {
        }.getType();

        // The Gson type token carries the generic list type, so the response is parsed as a list
        // of CountryCodeData. On success the whole list is stored under "pref_country_codes";
        // errors are ignored.
        DataManager.getInstance().getCountryCodes(type, new DataManager.DataManagerListener<ArrayList<CountryCodeData>>() {
            @Override
            public void onSuccess(ArrayList<CountryCodeData> response) {
                AppPreference appPreference = AppPreference.getAppPreference(IntroActivity.this);
                appPreference.putObject("pref_country_codes", response);
            }

            @Override
            public void onError(Object response) {

            }
        });
    }
}
