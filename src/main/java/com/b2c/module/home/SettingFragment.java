package com.b2c.module.home;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.b2c.R;

/**
 * The More tab under its earlier name. The app shows com.b2c.module.more.MoreFragment (the nav
 * graph's nav_setting destination), whose binding has these two views and the app version. This
 * class only holds the fields SettingFragment_ViewBinding sets; nothing shows it.
 */
public class SettingFragment extends Fragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.root)
    CoordinatorLayout root;
}
