/*
 * Supplies the pager pages for Design: getItem builds a fresh tool fragment for each position from
 * 0 to 6, and getCount reports the tab count given to the constructor.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.loginwithfacebook.fragment.SetAlign;
import com.example.loginwithfacebook.fragment.SetColor;
import com.example.loginwithfacebook.fragment.SetFontStyle;
import com.example.loginwithfacebook.fragment.SetGallery;
import com.example.loginwithfacebook.fragment.SetTextSize;
import com.example.loginwithfacebook.fragment.SetTexture;
import com.example.loginwithfacebook.fragment.SetWallpaper;

/** Design's seven tools in the order of its tabs. */
public class DesignViewPagerAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    public DesignViewPagerAdapter(Context context, FragmentManager fragmentManager, int totalTabs) {
        super(fragmentManager);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 6 return null, so totalTabs must be at most 7.
        // FragmentPagerAdapter calls getItem only for a page whose fragment does not exist yet.
        switch (position) {
            case 0:
                return new SetTexture();
            case 1:
                return new SetGallery();
            case 2:
                return new SetWallpaper();
            case 3:
                return new SetTextSize();
            case 4:
                return new SetColor();
            case 5:
                return new SetFontStyle();
            case 6:
                return new SetAlign();
        }
        return null;
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
