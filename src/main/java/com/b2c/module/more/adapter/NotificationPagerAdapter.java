/*
 * Supplies the three pages of a ViewPager2 notification screen and creates a new fragment each
 * time the pager asks for a position: ConnectFragment at 0, EventsFragment at 1 and OtherFragment
 * at 2.
 */
package com.b2c.module.more.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.b2c.module.more.fragments.ConnectFragment;
import com.b2c.module.more.fragments.EventsFragment;
import com.b2c.module.more.fragments.OtherFragment;

public class NotificationPagerAdapter extends FragmentStateAdapter {

    public NotificationPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        switch (i) {
            case 0:
                return new ConnectFragment();
            case 1:
                return new EventsFragment();
            case 2:
                return new OtherFragment();
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment, because the pager asks only for positions below
        // this count.
        return 3;
    }
}
