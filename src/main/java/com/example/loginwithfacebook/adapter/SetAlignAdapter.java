/*
 * Shows an array of drawable resource ids as tappable images, one per row, using the custom_align
 * layout. A tap reports the row's index to SetAlignClickInterface.onItemClick. The count is
 * image.length and each row binds image[position], so that index is also a valid index into the
 * array the caller passed in.
 */
package com.example.loginwithfacebook.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.clicklistener.SetAlignClickInterface;

public class SetAlignAdapter extends RecyclerView.Adapter<SetAlignAdapter.MyCardViewHolder> {

    /**
     * These are drawable resource ids. A null element makes unboxing in setImageResource throw
     * NullPointerException.
     */
    Integer[] image;
    Activity activity;
    private SetAlignClickInterface anInterface;

    public SetAlignAdapter(Activity activity, Integer[] image, SetAlignClickInterface anInterface) {
        this.activity = activity;
        this.image = image;
        this.anInterface =  anInterface;
    }

    @Override
    public MyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_align, parent, false);
        return new MyCardViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyCardViewHolder holder, int position) {

        // The image is set on every bind, so a recycled holder never keeps the previous row's
        // picture.
        holder.iv.setImageResource(image[position]);

    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    class MyCardViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyCardViewHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps are ignored. Otherwise the index is read at tap
                    // time and NO_POSITION is skipped, so onItemClick only gets indexes within the
                    // array.
                    if(anInterface != null){
                        final int pos = getAdapterPosition();
                        if(pos != RecyclerView.NO_POSITION){
                            anInterface.onItemClick(pos);
                        }
                    }
                }
            });
        }
    }
}
