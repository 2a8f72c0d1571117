/*
 * A grid of bundled wallpaper pictures. A tap makes the chosen one the background.
 */
package com.example.loginwithfacebook.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.SetAlignAdapter;

/** Design's wallpaper tool: the bundled wallpapers; a tap makes one the card's background. */
public class SetWallpaper extends SetAlign {

    /**
     * Four drawables. The tile position indexes into this array.
     */
    static final Integer[] WALLPAPERS = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3,
            R.drawable.wallpaper_4};

    @Override
    RecyclerView.Adapter<?> adapter() {
        return new SetAlignAdapter(getActivity(), WALLPAPERS, this);
    }

    @Override
    public void onItemClick(int position) {
        // Uses the same Design method as a gallery pick, so a wallpaper and a picked photo set the
        // background the same way.
        design().setBgWithGalleryPic(ContextCompat.getDrawable(getActivity(), WALLPAPERS[position]));
    }
}
