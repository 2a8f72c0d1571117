/*
 * The signed-in user's profile: the username from MySharedPrefManager, Posts and Tagged tabs over
 * UserProfileFragmentAdapter, and the bottom bar with profile selected. The options menu's
 * contacts item opens AccessContactActivity. showTabs is shared with OtherProfileActivity, so both
 * profiles label their tabs the same way.
 */
package com.example.loginwithfacebook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.UserProfileFragmentAdapter;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.google.android.material.tabs.TabLayout;

/** The signed-in writer's profile: name, own posts and tagged posts, and the way to invite contacts. */
public class ProfileActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView user_name;

    /** The two profile tabs, Posts and Tagged, over a pager of the given fragments. */
    static void showTabs(TabLayout tabLayout, ViewPager viewPager, PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // setupWithViewPager replaces the tabs with one per page, so the labels are set after it.
        // getTabAt(1) needs an adapter of at least two pages, and both callers pass 2.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("Posts");
        tabLayout.getTabAt(1).setText("Tagged");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        user_name = findViewById(R.id.user_name);
        user_name.setText(MySharedPrefManager.getInstance(this).getUser().getUsername());
        showTabs((TabLayout) findViewById(R.id.tabLayout), (ViewPager) findViewById(R.id.viewPager),
                new UserProfileFragmentAdapter(this, getSupportFragmentManager(), 2));
        // This must follow setContentView, because BottomNavigation looks up nav_view in the
        // inflated layout.
        BottomNavigation.attach(this, R.id.navigation_profile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the contacts item is handled here; every item, handled or not, still goes on to
        // super.
        if (R.id.contacts == item.getItemId()) {
            startActivity(new Intent(this, AccessContactActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
