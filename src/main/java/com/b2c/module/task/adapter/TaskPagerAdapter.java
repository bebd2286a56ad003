/*
 * Supplies the four task tabs of a ViewPager2 and creates each fragment on demand: position 0 is
 * today, 1 upcoming, 2 completed and 3 assigned by me.
 */
package com.b2c.module.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.b2c.module.task.fragments.FragmentAssignedByMe;
import com.b2c.module.task.fragments.FragmentCompleted;
import com.b2c.module.task.fragments.FragmentToday;
import com.b2c.module.task.fragments.FragmentUpcoming;

public class TaskPagerAdapter extends FragmentStateAdapter {
    public TaskPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new FragmentToday();
            case 1:
                return new FragmentUpcoming();
            case 2:
                return new FragmentCompleted();
            case 3:
                return new FragmentAssignedByMe();
        }
        // getItemCount returns 4, so the pager only requests positions 0 to 3 and does not reach
        // this return.
        return null;
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
