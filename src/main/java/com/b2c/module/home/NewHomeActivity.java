/*
 * Hosts the main screen: a Navigation host fragment driven by a bottom navigation bar, with a
 * custom toolbar TextView that shows the current destination's label. onCreate binds the views,
 * installs the toolbar as the action bar, and wires the NavController to both the bottom bar and
 * the action bar. It also registers this activity as the listener for destination changes and for
 * tab reselection. Each destination change rewrites the title, and setToolBarTitle lets other code
 * replace it until the next change.
 */
package com.b2c.module.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.module.common.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashSet;
import java.util.Set;

public class NewHomeActivity extends BaseActivity implements NavController.OnDestinationChangedListener, BottomNavigationView.OnNavigationItemReselectedListener, AppConstants {

    @BindView(R.id.bottom_naviagation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    private NavController navController;
    /**
     * Id of the last destination seen by onDestinationChanged; it starts at the home tab.
     */
    private int currentId = R.id.nav_home;
    private AppBarConfiguration appBarConfiguration;

    public boolean isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_home);
        // Must run after setContentView so the three bound views exist before the toolbar and
        // bottom bar are used below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Hides the action bar's own title, so only textToolbarTitle shows a label;
        // onDestinationChanged fills that view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.addOnDestinationChangedListener(this);

        // With this listener set, tapping the tab that is already selected calls
        // onNavigationItemReselected instead of selecting it again.
        bottomNavigationView.setOnNavigationItemReselectedListener(this);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);

        // Destinations in this set count as top level, so the action bar shows no Up arrow on any
        // of these seven tabs; Up appears only on deeper screens.
        Set<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(R.id.nav_home);
        topLevelDestinations.add(R.id.nav_connects);
        topLevelDestinations.add(R.id.nav_message);
        topLevelDestinations.add(R.id.nav_events);
        topLevelDestinations.add(R.id.nav_calender);
        topLevelDestinations.add(R.id.nav_profile);
        topLevelDestinations.add(R.id.nav_setting);
        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        // The label is upper-cased, so a destination labelled "Home" shows "HOME".
        textToolbarTitle.setText(destination.getLabel().toString().toUpperCase());

        if (destination.getId() == currentId)
            return;
        currentId = destination.getId();
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:

                break;

            case R.id.nav_connects:

                break;

            case R.id.nav_message:

                break;

            case R.id.nav_events:

                break;

            case R.id.nav_calender:

                break;

            case R.id.nav_profile:

                break;

            case R.id.nav_setting:

                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // NavigationUI pops the back stack using the same top-level set; when it cannot navigate
        // up, the default Up handling runs instead.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The text is shown as given, not upper-cased, and the next destination change replaces it.
     */
    public void setToolBarTitle(String title){
        textToolbarTitle.setText(title);
    }
}
