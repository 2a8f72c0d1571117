/*
 * Opens the system picker for an image. When a picture comes back, it is decoded into a drawable
 * and passed to Design. The switch sends a fade value whenever it is toggled.
 */
package com.example.loginwithfacebook.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.Design;

import java.io.IOException;
import java.io.InputStream;

/** Design's gallery tool: a picture picked from the device's gallery becomes the background; a switch fades it. */
public class SetGallery extends Fragment {

    /**
     * Identifies this picker's result in onActivityResult.
     */
    private static final int PICK_PICTURE = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_gallery, container, false);
        view.findViewById(R.id.pick_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PICTURE);
            }
        });
        ((Switch) view.findViewById(R.id.fade)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                ((Design) getActivity()).setFadeOnPic(checked ? 0 : 1);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent are ignored.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            // The stream is closed when the block ends. For data it cannot decode,
            // BitmapFactory.decodeStream returns null, and that is passed on as is.
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                ((Design) getActivity()).setBgWithGalleryPic(new BitmapDrawable(getResources(), BitmapFactory.decodeStream(in)));
            } catch (IOException e) {
                // If the stream cannot be opened or read, the background is left unchanged.
                e.printStackTrace();
            }
        }
    }
}
