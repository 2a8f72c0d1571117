/*
 * Supplies the two pages of a profile's tab pager: the user's posts first and the tagged posts
 * second. FragmentPagerAdapter calls getItem to build each page the first time it is needed, for
 * positions below getCount.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.loginwithfacebook.fragment.Posts;
import com.example.loginwithfacebook.fragment.TaggedPosts;

public class UserProfileFragmentAdapter extends FragmentPagerAdapter {

    int totalTabs;

    private Context myContext;

    public UserProfileFragmentAdapter(Context mycontext, FragmentManager fm, int totalTabs) {
        super(fm);
        this.myContext = mycontext;
        this.totalTabs = totalTabs;
    }


    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment; position 0 maps to Posts and 1 to TaggedPosts, and
        // getCount of 2 limits requests to these positions.
        switch (position) {
            case 0:
                return new Posts();

            case 1:
                return new TaggedPosts();

            default:

        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
