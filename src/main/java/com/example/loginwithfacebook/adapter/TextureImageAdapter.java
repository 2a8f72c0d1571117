/*
 * Shows a list of texture images and reports which one the user taps. Each row's image URL is
 * BASE_URL joined with the model's image path and loaded with Glide. The row's click listener
 * hands the current adapter position to the supplied SetAlignClickInterface, so the receiver
 * indexes back into the same list passed to the constructor.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.SetAlignClickInterface;
import com.example.loginwithfacebook.model.TextureImage_Model;

import java.util.ArrayList;

public class TextureImageAdapter extends RecyclerView.Adapter<TextureImageAdapter.MyCardViewHolder> {

    /**
     * Owned by the caller and read by position on every bind. Its size is the row count, so edits
     * made by the caller show only after it notifies the adapter.
     */
    private ArrayList<TextureImage_Model> textureImageModels;
    private Context activity;
    private SetAlignClickInterface anInterface;

    public TextureImageAdapter(Context activity, ArrayList<TextureImage_Model> textureImageModels ,SetAlignClickInterface anInterface) {
        this.activity = activity;
        this.textureImageModels = textureImageModels;
        this.anInterface = anInterface;

    }

    @NonNull
    @Override
    public MyCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         //inflate layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_align, parent, false);
        return new MyCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCardViewHolder holder, int position) {
        //Bind the Image
        String img = UrlList.BASE_URL + textureImageModels.get(position).getImage();
        Glide.with(activity).load(img).into(holder.iv);

    }

    @Override
    public int getItemCount() {
        return textureImageModels.size();
    }

    class MyCardViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public MyCardViewHolder(@NonNull View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.image);

            //Assign Onclick listener
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (anInterface != null){
                        // getAdapterPosition gives NO_POSITION while a row is being removed or not
                        // yet laid out. Skipping that case keeps -1 from reaching the listener as
                        // an index.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION){
                            anInterface.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
