/*
 * Checks the bottom navigation of the five main screens. TABS and SCREENS are paired by index, so
 * the tab at index i must start the screen at index i.
 */
package com.example.loginwithfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.loginwithfacebook.activity.ComposeActivity;
import com.example.loginwithfacebook.activity.HomeActivity;
import com.example.loginwithfacebook.activity.NotificationActivity;
import com.example.loginwithfacebook.activity.ProfileActivity;
import com.example.loginwithfacebook.activity.TimeLineActivity;

import org.junit.Test;

public class NavigationTest extends AppTest {

    private static final int[] TABS = {R.id.navigation_home, R.id.navigation_timeline, R.id.navigation_compose,
            R.id.navigation_notification, R.id.navigation_profile};
    private static final Class<?>[] SCREENS = {HomeActivity.class, TimeLineActivity.class, ComposeActivity.class,
            NotificationActivity.class, ProfileActivity.class};

    /** On each screen, each other tab opens its screen and the screen's own tab opens nothing. */
    @Test
    public void everyTabOfEveryScreenOpensItsScreen() {
        for (Class<?> screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity shown = open((Class<Activity>) screen);
            for (int tab = 0; tab < TABS.length; tab++) {
                shown.findViewById(TABS[tab]).performClick();
                // getNextStartedActivity takes the intent out of Robolectric's queue, so each
                // check sees only what the latest click started, and null means the screen's own
                // tab started nothing.
                if (SCREENS[tab] == screen) {
                    assertNull(screen.getSimpleName(), shadowOf(shown).getNextStartedActivity());
                } else {
                    assertEquals(SCREENS[tab].getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
                }
            }
        }
    }
}
