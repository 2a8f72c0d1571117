/*
 * Supplies the two pages of another user's profile pager. Position 0 gets a new OtherPost fragment
 * and position 1 a new OtherUserTaggedPost fragment. The stored context and totalTabs are not read
 * by these methods. getCount returns a fixed 2, so the pager only ever asks for those two
 * positions and never reaches the null default.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.loginwithfacebook.fragment.OtherPost;
import com.example.loginwithfacebook.fragment.OtherUserTaggedPost;

public class OtherUserProfileFragmentAdapter extends FragmentPagerAdapter {


    private Context myContext;
    int totalTabs;
    public OtherUserProfileFragmentAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;

    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position)
    {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so each branch builds a fresh instance.
        switch (position)
        {

            case 0:
                return new OtherPost();
            case 1:
                return new OtherUserTaggedPost();

            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount()
    {
        // The count stays 2 whatever totalTabs was passed to the constructor.
        return 2;
    }

}
