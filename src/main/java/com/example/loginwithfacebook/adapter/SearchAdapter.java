/*
 * Renders search results of two kinds, chosen per row by whether the user name is empty. A row
 * with an empty name shows its content text, an image and a "Posts N" count. A row with a name
 * shows only the name and image, and the count view is hidden. Taps on the row layout or the name
 * text pass the adapter position to RecyclerViewClickInterface.onProfileImageClick, and the caller
 * maps that position back to its own list. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.example.loginwithfacebook.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.RecyclerViewClickInterface;
import com.example.loginwithfacebook.model.MyListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder>{

    Activity activity;

    List<MyListData> myListData;


    int count=0;
    RecyclerViewClickInterface anInterface;
    public SearchAdapter(Activity activity, List<MyListData> myListData,RecyclerViewClickInterface anInterface) {
        this.activity = activity;
        this.myListData=  myListData;
        this.anInterface=anInterface;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_search,parent,
                        false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



        // The user name must not be null, or equals throws. Only an exactly empty string picks the
        // content branch, so a name made of spaces still counts as a user row.
        if(myListData.get(position).getUser_name().equals("")){

            // Visibility is set in both branches because holders are recycled. A holder last used
            // for a user row arrives with the count GONE and must be shown again.
            holder.total_post.setVisibility(View.VISIBLE);
            holder.textView.setText(myListData.get(position).getContent());
            String image = UrlList.BASE_URL+myListData.get(position).getFollow_user_image();
            Glide.with(activity)
                    .load(image)
                    .into(holder.imageView);
            // The count is appended as text, so a count of 5 shows "Posts 5".
            holder.total_post.setText("Posts "+myListData.get(position).getCount());
        }
        else {
            // Hiding the count keeps a recycled content row's old "Posts N" text off a user row.
            holder.total_post.setVisibility(View.GONE);
            holder.textView.setText(myListData.get(position).getUser_name());
            String image = UrlList.BASE_URL+myListData.get(position).getFollow_user_image();
            Glide.with(activity)
                    .load(image)
                    .into(holder.imageView);
        }


    }

    @Override
    public int getItemCount() {
        return myListData.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        public CircleImageView imageView;
        public TextView textView,total_post;
        public RelativeLayout rl_item;



        public ViewHolder(final View itemView) {
            super(itemView);

            imageView = (CircleImageView) itemView.findViewById(R.id.profile_image);
            textView = (TextView) itemView.findViewById(R.id.user_name);
            total_post = (TextView) itemView.findViewById(R.id.total_post);
            rl_item = itemView.findViewById(R.id.rl_item);





            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int i = getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) return;
                    myListData.get(i).getContent();
                }
            });

            // The row layout has its own listener, so taps on it are handled here with the same
            // callback as the name text.
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(anInterface != null){
                        // The position is read at tap time and NO_POSITION is skipped, so the
                        // callback only ever gets an index valid in the current list.
                        final int pos = getAdapterPosition();
                        if(pos != RecyclerView.NO_POSITION){
                            anInterface.onProfileImageClick(pos);
                        }
                    }
                }
            });

            // Tapping the name reports the same position to the same callback as tapping the row,
            // so the caller gets one click however the row is touched.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(anInterface != null){
                        final int pos = getAdapterPosition();
                        if(pos != RecyclerView.NO_POSITION){
                            anInterface.onProfileImageClick(pos);
                        }
                    }
                }
            });


        }
    }
}
