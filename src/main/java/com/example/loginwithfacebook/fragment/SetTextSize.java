/*
 * Forwards every seek bar change to Design.setTextSize.
 */
package com.example.loginwithfacebook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.Design;

/** Design's text size tool: a seek bar from 0 to 13. */
public class SetTextSize extends Fragment {

    /**
     * The raw progress value is passed on for every change, whether or not the user made it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_text_size, container, false);
        ((SeekBar) view.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((Design) getActivity()).setTextSize(progress);
            }

            // Required by the interface; nothing is needed when a drag starts or stops.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }
}
