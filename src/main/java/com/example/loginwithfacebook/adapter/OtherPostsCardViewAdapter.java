/*
 * Shows another user's posts as a list of images and opens that post's full view when an image is
 * tapped. The adapter keeps the context and the list it is given. onCreateViewHolder inflates a
 * custom_posts row, and onBindViewHolder loads that row's image with Glide. The holder's click
 * listener reads the tapped row from the same list and copies its fields into Intent extras for
 * Show_other_full_post. The list is stored by reference, so if the caller changes it, the caller
 * must notify the adapter before the rows match again.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.Show_other_full_post;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.model.MyLikedData;

import java.util.ArrayList;

public class OtherPostsCardViewAdapter extends RecyclerView.Adapter<OtherPostsCardViewAdapter.MyPostsViewHolder> {

    Context context;
    ArrayList<MyLikedData> myData;

    public OtherPostsCardViewAdapter(Context context, ArrayList<MyLikedData> myData) {
        this.context = context;
        this.myData = myData;
    }

    @NonNull
    @Override
    public MyPostsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.custom_posts, parent, false);
        return new MyPostsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPostsViewHolder holder, int position) {

            // The image path is appended straight onto BASE_URL with no separator added, so any
            // slash between them has to come from one of the two strings.
            String image_url = UrlList.BASE_URL+myData.get(position).getImage();
            Glide.with(context)
                    .load(image_url)
                    .into(holder.postImage);


    }

    @Override
    public int getItemCount() {
        return myData.size();
    }

    public class MyPostsViewHolder extends RecyclerView.ViewHolder {
        ImageView postImage;

        public MyPostsViewHolder(@NonNull View itemView) {
            super(itemView);
            postImage = itemView.findViewById(R.id.post_image);

            postImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than bind time, so it follows rows
                    // that have moved. It is NO_POSITION while the row is being removed or a
                    // layout is pending, and returning early then avoids calling get(-1).
                    int i = getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, Show_other_full_post.class);
                    // String.valueOf turns a null field into the text "null" rather than a missing
                    // extra, and the same holds for every String extra below.
                    intent.putExtra("profile_pic", String.valueOf(myData.get(i).getProfile()));
                    intent.putExtra("user_name", String.valueOf(myData.get(i).getUser_genId()));
                    // No hashtag is sent from this list, so the receiving screen always gets an
                    // empty string for this key.
                    intent.putExtra("hash_tag", "");
                    intent.putExtra("image", String.valueOf(myData.get(i).getImage()));
                    // "like" is the only int extra here. A null or non-numeric like value makes
                    // Integer.parseInt throw NumberFormatException, and the activity is then never
                    // started.
                    intent.putExtra("like", Integer.parseInt(myData.get(i).getLike()));
                    intent.putExtra("post_like", String.valueOf(myData.get(i).getPost_like()));
                    intent.putExtra("comment", String.valueOf(myData.get(i).getComment_count()));
                    intent.putExtra("content", String.valueOf(myData.get(i).getContent()));
                    intent.putExtra("title", String.valueOf(myData.get(i).getTitle()));
                    intent.putExtra("id", String.valueOf(myData.get(i).getId()));
                    context.startActivity(intent);
                }
            });

        }
    }
}
