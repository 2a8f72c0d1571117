/*
 * Wires the bottom bar of the given activity: the listener maps the tapped item's id to a screen
 * class and starts that screen unless it is the activity already showing. attach looks up
 * R.id.nav_view, so it must run after setContentView.
 */
package com.example.loginwithfacebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.example.loginwithfacebook.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom navigation of HomeActivity, TimeLineActivity and ProfileActivity: as on ComposeActivity,
 * every tab but the current screen's opens its screen on top, and the tapped item shows as selected.
 */
class BottomNavigation {

    static void attach(final Activity activity, int selectedItemId) {
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An id that matches no branch falls back to HomeActivity.
                Class<?> screen = HomeActivity.class;
                if (R.id.navigation_timeline == item.getItemId()) {
                    screen = TimeLineActivity.class;
                } else if (R.id.navigation_compose == item.getItemId()) {
                    screen = ComposeActivity.class;
                } else if (R.id.navigation_notification == item.getItemId()) {
                    screen = NotificationActivity.class;
                } else if (R.id.navigation_profile == item.getItemId()) {
                    screen = ProfileActivity.class;
                }
                // Comparing classes keeps a tap on the current screen's tab from stacking a second
                // copy of it.
                if (screen != activity.getClass()) {
                    activity.startActivity(new Intent(activity, screen));
                }
                // Returning true lets the tapped item show as selected.
                return true;
            }
        });
        // This runs after the listener is set, so it goes through the listener; each caller passes
        // its own screen's id, so the class check starts nothing.
        navView.setSelectedItemId(selectedItemId);
    }
}
