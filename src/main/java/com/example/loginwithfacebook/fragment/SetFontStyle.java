/*
 * Lists the names from the font_styles array resource and passes the tapped name to
 * Design.setTextStyle unchanged.
 */
package com.example.loginwithfacebook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.Design;

/** Design's font tool: the names setTextStyle knows; a tap applies that font to title and body. */
public class SetFontStyle extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a ListView, or this cast fails.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_set_font_style, container, false);
        // Final so the click listener can index the same array the list shows. Position i is the
        // name at names[i].
        final String[] names = getResources().getStringArray(R.array.font_styles);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ((Design) getActivity()).setTextStyle(names[i]);
            }
        });
        return listView;
    }
}
