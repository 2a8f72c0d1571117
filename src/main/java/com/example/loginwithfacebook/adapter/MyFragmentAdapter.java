/*
 * Supplies the two pages of a tabbed pager. Position 0 is a new DiscoverFragment titled "DISCOVER"
 * and position 1 is a new PopularFragment titled "POPULAR". getCount fixes the page count at 2,
 * and both getItem and getPageTitle return null for any other position.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.loginwithfacebook.fragment.DiscoverFragment;
import com.example.loginwithfacebook.fragment.PopularFragment;

public class MyFragmentAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    public MyFragmentAdapter(Context context, FragmentManager fragmentManager, int totalTabs) {
        super(fragmentManager);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment instance for the position it is given.
        switch (position){
            case 0:
                return new DiscoverFragment();
            case 1:
                return new PopularFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "DISCOVER";
            case 1:
                return "POPULAR";
        }
        return null;
    }
}
