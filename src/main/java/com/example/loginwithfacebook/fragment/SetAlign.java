/*
 * Shows a five-column grid of tiles from adapter(), using layout(). Each tap is routed to
 * onItemClick with the tile's position, which forwards it to the host Design activity. Subclasses
 * override the layout, the adapter and the tap action.
 */
package com.example.loginwithfacebook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.Design;
import com.example.loginwithfacebook.adapter.SetAlignAdapter;
import com.example.loginwithfacebook.clicklistener.SetAlignClickInterface;

/**
 * Design's alignment tool: nine icons, the tile at position p calls setTextAlignment(p). SetWallpaper,
 * SetColor and SetTexture are the same grid of tiles over other pictures and another Design method.
 */
public class SetAlign extends Fragment implements SetAlignClickInterface {

    /**
     * The array index is the alignment code: the tile at 0 sends 0, and the tile at 8 sends 8.
     */
    static final Integer[] ALIGN_ICONS = {R.drawable.align_0, R.drawable.align_1, R.drawable.align_2,
            R.drawable.align_3, R.drawable.align_4, R.drawable.align_5, R.drawable.align_6, R.drawable.align_7,
            R.drawable.align_8};

    /**
     * SetColor overrides this with a layout that also holds the target radio group.
     */
    int layout() {
        return R.layout.fragment_list;
    }

    RecyclerView.Adapter<?> adapter() {
        return new SetAlignAdapter(getActivity(), ALIGN_ICONS, this);
    }

    /**
     * The host activity must be Design, or this cast throws.
     */
    Design design() {
        return (Design) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Five columns: the nine alignment icons fill one row of 5 and one of 4.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setAdapter(adapter());
        return view;
    }

    @Override
    public void onItemClick(int position) {
        design().setTextAlignment(position);
    }
}
