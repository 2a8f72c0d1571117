/*
 * Turns a swatch tap into a colour value and applies it to whichever target radio button is
 * checked.
 */
package com.example.loginwithfacebook.fragment;

import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.SetAlignAdapter;

/** Design's colour tool: swatches, applied to the chosen target (background, text background or text). */
public class SetColor extends SetAlign {

    /**
     * Eight colour resources. The tile position indexes into this array.
     */
    static final Integer[] COLORS = {R.color.swatch_white, R.color.swatch_black, R.color.swatch_red,
            R.color.swatch_orange, R.color.swatch_yellow, R.color.swatch_green, R.color.swatch_blue,
            R.color.swatch_purple};

    @Override
    int layout() {
        return R.layout.fragment_set_color;
    }

    @Override
    RecyclerView.Adapter<?> adapter() {
        return new SetAlignAdapter(getActivity(), COLORS, this);
    }

    @Override
    public void onItemClick(int position) {
        // Resolves the resource id to the actual colour value.
        int color = ContextCompat.getColor(getActivity(), COLORS[position]);
        // Read at tap time from this fragment's own view. With nothing checked this gives -1,
        // which falls through to the background.
        int target = ((RadioGroup) getView().findViewById(R.id.colorTarget)).getCheckedRadioButtonId();
        if (target == R.id.target_text_background) {
            design().setTextBgColor(color);
        } else if (target == R.id.target_text) {
            design().setTextColor(color);
        } else {
            design().setLayoutBgColor(color);
        }
    }
}
