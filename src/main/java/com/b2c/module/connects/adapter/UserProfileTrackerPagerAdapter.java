/*
 * Supplies the two pages of the tracker screen: position 0 builds the activity fragment and
 * position 1 builds the notes fragment. getItemCount fixes the count at 2, so createFragment is
 * asked only for those two positions and its null branch is not reached.
 */
package com.b2c.module.connects.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.b2c.module.connects.fragment.UserProfileNotesFragment;
import com.b2c.module.connects.fragment.UserProfileTrackerFragment;

public class UserProfileTrackerPagerAdapter extends FragmentStateAdapter {

    public UserProfileTrackerPagerAdapter(FragmentActivity fragmentActivity) {
        // Ties the page fragments to this activity's lifecycle and fragment manager.
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new UserProfileTrackerFragment();

            case 1:
                return new UserProfileNotesFragment();

            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
