/*
 * Binds timeline posts into rows showing text, author id, comment count, time, post and profile
 * images and a like button. The like button's look comes from the model's like string, "Liked" or
 * "Unliked". The holder wires each clickable view to a TimeLineRecyclerViewInterface callback
 * carrying the adapter position. The like button and the post image also change the caller's list
 * in place, flipping the like string and adjusting the like count string, then call
 * notifyDataSetChanged so every row rebinds from the edited models.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.TimeLineRecyclerViewInterface;
import com.example.loginwithfacebook.model.MyCommentData;
import com.example.loginwithfacebook.model.MyTimeLineData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserFollowerPostAdapter extends RecyclerView.Adapter<UserFollowerPostAdapter.MyViewHolder> {

    int count;
    /**
     * likee and count are shared by all rows and overwritten on each bind, so they hold values
     * only for the row being bound at that moment.
     */
    String likee = "";
    int count0 = 0;
    int count1 = 1;
    int count00 = 1;
    int count11 = 1;
    private int like = 0;
    private int follow = 0;
    private TimeLineRecyclerViewInterface recyclerViewClickInterface;
    private ArrayList<MyTimeLineData> myTimeLineData;
    MyCommentData data = new MyCommentData();
    private Context myContext;

    public UserFollowerPostAdapter(Context myContext, ArrayList<MyTimeLineData> myTimeLineData, TimeLineRecyclerViewInterface recyclerViewClickInterface) {
        this.myContext = myContext;
        this.myTimeLineData = myTimeLineData;
        this.recyclerViewClickInterface = recyclerViewClickInterface;
    }

    @Override
    public UserFollowerPostAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the custom list layout we created
        View v = LayoutInflater.from(myContext).inflate(R.layout.custom_follow_user_post, parent, false);
        return new UserFollowerPostAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final UserFollowerPostAdapter.MyViewHolder holder, int position) {

        holder.share_text.setText(myTimeLineData.get(position).getContent());
        holder.user_name.setText(myTimeLineData.get(position).getUser_gen_id());
        holder.count_comment.setText(myTimeLineData.get(position).getCommentCount());
        holder.post_time.setText(myTimeLineData.get(position).getDatetime());

        String img = UrlList.BASE_URL + myTimeLineData.get(position).getImages();
        String profileImage = UrlList.BASE_URL + myTimeLineData.get(position).getPost_user_profile_image();

        likee = myTimeLineData.get(position).getLike();
        // The like count is kept as a string in the model, and parseInt throws
        // NumberFormatException if it is not a plain integer.
        count = Integer.parseInt(myTimeLineData.get(position).getLikeCount());

        // Pluralises the label: "3" gives "3 Likes", while "1" and "0" give "1 Like" and "0 Like".
        // Any value not above 1 takes the else branch.
        if (count > 1) {
            holder.count_likes.setText(myTimeLineData.get(position).getLikeCount() + " Likes");
        } else if (count < 2) {
            holder.count_likes.setText(myTimeLineData.get(position).getLikeCount() + " Like");
        }
        Glide.with(myContext).load(img).into(holder.share_imageView);
        Glide.with(myContext).load(profileImage).into(holder.circleImageView);

        // Rows are recycled, so the background is reset on every bind. A like value other than
        // these two strings leaves whatever background the reused row had before.
        if (likee.equals("Unliked")) {

            holder.like_button.setBackgroundResource(R.drawable.likes);

        } else if (likee.equals("Liked")) {

            holder.like_button.setBackgroundResource(R.drawable.like2);
        }

    }

    @Override
    public int getItemCount() {
        return myTimeLineData.size();
    }

    /**
     * Caches the row's views once and attaches listeners that look up the position only at click
     * time, because a recycled holder can show different posts over its life.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView user_name, share_text, post_time,count_comment,count_likes;
        Button comment_button,share_button,like_button,follow_button,optionButton;
        ImageView share_imageView;
        CircleImageView circleImageView;
        CardView timeLineCardView;
        LinearLayout timeLineLinearLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImage);
            share_imageView = (ImageView) itemView.findViewById(R.id.imageView);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            share_text = (TextView) itemView.findViewById(R.id.share_text);
            comment_button = (Button) itemView.findViewById(R.id.comment);
            share_button = (Button) itemView.findViewById(R.id.share);
            post_time = (TextView) itemView.findViewById(R.id.post_time);
            like_button = (Button) itemView.findViewById(R.id.like_button);
            count_comment = itemView.findViewById(R.id.comment_count);
            count_likes = itemView.findViewById(R.id.like_count);
            optionButton = itemView.findViewById(R.id.option_button);
            timeLineCardView = itemView.findViewById(R.id.timeLine_CardView);
            timeLineLinearLayout = itemView.findViewById(R.id.timeLine_Layout);


            //Assign Onclick listener
            share_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the post image reports the click and then likes the post if it is
                    // unliked, adding one to the count; an already liked post stays liked and its
                    // count is unchanged.
                    if (recyclerViewClickInterface != null) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onItemClick(v, position);
                            if (myTimeLineData.get(position).getLike().equals("Unliked")) {
                                like_button.setBackgroundResource(R.drawable.like2);
                                myTimeLineData.get(position).setLike("Liked");
                                int updatedLikeCount = Integer.parseInt(myTimeLineData.get(position).getLikeCount()) + 1;
                                myTimeLineData.get(position).setLikeCount(String.valueOf(updatedLikeCount));
                            }
                            // Rebinding refreshes the count label, for example from "4 Likes" to
                            // "5 Likes", since the label is only written in onBindViewHolder.
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            comment_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        // The position is handed to onCommentClick as returned, with no further
                        // check here.
                        final int position = getAdapterPosition();
                        recyclerViewClickInterface.onCommentClick(v, position);
                    }
                }
            });

            like_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, then the local model is toggled, so the receiver
                    // reads the post's state from before the toggle.
                    if (recyclerViewClickInterface != null) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onLikeClick(v,position);
                            // Liked becomes Unliked with one taken from the count, for example "5"
                            // becomes "4". The icon is set at once and set again from the model by
                            // the rebind below.
                            if (myTimeLineData.get(position).getLike().equals("Liked")) {
                                like_button.setBackgroundResource(R.drawable.likes);
                                myTimeLineData.get(position).setLike("Unliked");
                                int updatedLikeCount = Integer.parseInt(myTimeLineData.get(position).getLikeCount()) - 1;
                                myTimeLineData.get(position).setLikeCount(String.valueOf(updatedLikeCount));

                                like = 0;

                            } else if (myTimeLineData.get(position).getLike().equals("Unliked")) {

                                like_button.setBackgroundResource(R.drawable.like2);
                                myTimeLineData.get(position).setLike("Liked");
                                int updatedLikeCount = Integer.parseInt(myTimeLineData.get(position).getLikeCount()) + 1;
                                myTimeLineData.get(position).setLikeCount(String.valueOf(updatedLikeCount));
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            //Assign Onclick listener
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile picture, user name, share and option listeners only forward the
                    // click and position; they leave the list and the display unchanged.
                    if (recyclerViewClickInterface != null) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onProfileImageClick(v, position);
                        }
                    }
                }
            });

            // Assign onClick listener
            user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onUserNameClick(v, position);
                        }

                    }
                }
            });

            //Assign Onclick listener
            share_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onShareViaClick(v,position);

                        }
                    }
                }
            });

            //Assign Onclick listener
            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onOptionClick(v,position);

                        }
                    }
                }
            });
        }
    }

}
