/*
 * Shows a timeline of posts with the content, the writer's id, the comment and like counts, the
 * post image and the writer's avatar, plus like and follow buttons. Each tap in a row is passed on
 * to a TimeLineRecyclerViewInterface together with the adapter position. Like state lives in the
 * post objects themselves: the click handlers change the "Liked"/"Unliked" string and the
 * like-count string in place, and onBindViewHolder reads them back. Follow state lives only in the
 * adapter's set of followed writer ids. Every handler that changes state calls
 * notifyDataSetChanged, which rebinds all rows from the list and the set.
 */
package com.example.loginwithfacebook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.TimeLineRecyclerViewInterface;
import com.example.loginwithfacebook.model.MyCommentData;
import com.example.loginwithfacebook.model.MyTimeLineData;
import com.example.loginwithfacebook.model.TotalLike;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
    /**
     * The list is kept by reference, and the click handlers edit its items in place, so the
     * caller's list sees the same like changes.
     */
    private ArrayList<MyTimeLineData> myTimeLineData;
    private TimeLineRecyclerViewInterface recyclerViewClickInterface;
    private int like = 0;
    /** The writers followed from this list; a post's follow button shows whether its writer is one. */
    private final Set<String> following = new HashSet<>();
    private Context myContext;
    /**
     * Scratch value for the bind step: it holds the like count of the row bound most recently and
     * is overwritten on each bind.
     */
    int count;
    private TotalLike totalLike;
    /**
     * Also overwritten on each bind, with the like state of the row being bound.
     */
    String likee = "";

    boolean doubleBackToExitPressedOnce = false;

    MyCommentData data = new MyCommentData();




    /**
     * The interface may be null. Every click handler checks for that first and does nothing when
     * it is.
     */
    public MyRecyclerAdapter(Context myContext, ArrayList<MyTimeLineData> myTimeLineData, TimeLineRecyclerViewInterface recyclerViewInterface) {
        this.myContext = myContext;
        this.myTimeLineData = myTimeLineData;
        recyclerViewClickInterface = recyclerViewInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(myContext).inflate(R.layout.custom_timeline_display, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The comment count arrives as a string and is shown unchanged, while the like count is
        // parsed so that its label can be made singular or plural.
        holder.share_text.setText(myTimeLineData.get(position).getContent());
        holder.user_name.setText(myTimeLineData.get(position).getUser_gen_id());
        holder.count_comment.setText(myTimeLineData.get(position).getCommentCount());
        // Integer.parseInt throws NumberFormatException when the count is not a whole number, and
        // the bind then stops. For example, "3" gives "3 Likes" and "1" gives "1 Like"; any count
        // under 2 takes the singular.
        count = Integer.parseInt(myTimeLineData.get(position).getLikeCount());
        if (count > 1) {
            holder.count_likes.setText(myTimeLineData.get(position).getLikeCount() + " Likes");
        } else if (count < 2) {
            holder.count_likes.setText(myTimeLineData.get(position).getLikeCount() + " Like");
        }
        // Both image fields are relative paths. Each is appended to UrlList.BASE_URL and loaded
        // with Glide into its view in the row.
        String image = UrlList.BASE_URL + myTimeLineData.get(position).getImages();
        String profileImage = UrlList.BASE_URL + myTimeLineData.get(position).getPost_user_profile_image();
        Glide.with(myContext).load(image).into(holder.share_imageView);
        Glide.with(myContext).load(profileImage).into(holder.circleImageView);
        likee = myTimeLineData.get(position).getLike();
        // Only "Unliked" and "Liked" set a drawable. Any other value leaves whatever background
        // the recycled button had before.
        if (likee.equals("Unliked")) {
            holder.like_button.setBackgroundResource(R.drawable.likes);
        } else if (likee.equals("Liked")) {
            holder.like_button.setBackgroundResource(R.drawable.like2);
        }
        // The follow look is worked out again on every bind from the set, so a recycled row never
        // keeps an earlier row's state. A followed writer gets "following", white text and the
        // coloured background; any other writer gets "follow" with blue text.
        boolean followed = following.contains(myTimeLineData.get(position).getUser_id());
        holder.follow_button.setText(followed ? "following" : "follow");
        holder.follow_button.setBackgroundResource(followed ? R.drawable.follower_colored_button : R.drawable.folllow_btnselector);
        holder.follow_button.setTextColor(Color.parseColor(followed ? "#ffffff" : "#0E4D92"));

    }

    @Override
    public int getItemCount() {
        return myTimeLineData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView share_imageView;
        TextView user_name, share_text, count_comment, count_likes;
        CircleImageView circleImageView;
        Button comment_button, like_button, share_button, follow_button, optionButton;
        CardView timeLineCardView;
        LinearLayout timeLineLinearLayout;

        MyViewHolder(View view) {
            super(view);
            circleImageView = (CircleImageView) view.findViewById(R.id.circleImage);
            share_imageView = (ImageView) view.findViewById(R.id.imageView);
            user_name = (TextView) view.findViewById(R.id.user_name);
            share_text = (TextView) view.findViewById(R.id.share_text);
            comment_button = (Button) view.findViewById(R.id.comment);
            share_button = (Button) view.findViewById(R.id.share);
            follow_button = (Button) view.findViewById(R.id.follow_button);
            like_button = (Button) view.findViewById(R.id.like_button);
            count_comment = (TextView) view.findViewById(R.id.comment_count);
            count_likes = (TextView) view.findViewById(R.id.like_count);
            optionButton = (Button) view.findViewById(R.id.option_button);
            timeLineCardView = (CardView) view.findViewById(R.id.timeLine_CardView);
            timeLineLinearLayout = (LinearLayout) view.findViewById(R.id.timeLine_Layout);

            // Tapping the image likes the post if it isn't liked yet
            share_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onItemClick(view, position);
                            // The interface is told first, and the post is liked locally only if
                            // it was "Unliked". For a post at "4" that is Unliked, a tap sets
                            // "Liked" and "5". A tap on a post that is already liked changes
                            // nothing here but is still reported.
                            if (myTimeLineData.get(position).getLike().equals("Unliked")) {
                                like_button.setBackgroundResource(R.drawable.like2);
                                myTimeLineData.get(position).setLike("Liked");
                                int count = Integer.parseInt(myTimeLineData.get(position).getLikeCount());
                                myTimeLineData.get(position).setLikeCount(String.valueOf(count + 1));
                            }
                            // Rebinding every row makes the like label and the button match the
                            // updated post, with the count pluralised again.
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            // A comment tap only passes on the position; nothing changes in the adapter.
            comment_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        recyclerViewClickInterface.onCommentClick(v, position);
                    }
                }
            });

            like_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onLikeClick(v, position);
                            // The like button toggles the post. "Liked" becomes "Unliked" and the
                            // count drops by one, while "Unliked" becomes "Liked" and the count
                            // rises by one; for example, "Liked" at "5" turns into "Unliked" at
                            // "4". A state string that is neither value is left as it is.
                            if (myTimeLineData.get(position).getLike().equals("Liked")) {
                                like_button.setBackgroundResource(R.drawable.likes);
                                myTimeLineData.get(position).setLike("Unliked");
                                int count = Integer.parseInt(myTimeLineData.get(position).getLikeCount());
                                myTimeLineData.get(position).setLikeCount(String.valueOf(count - 1));
                            } else if (myTimeLineData.get(position).getLike().equals("Unliked")) {
                                like_button.setBackgroundResource(R.drawable.like2);
                                myTimeLineData.get(position).setLike("Liked");
                                int count = Integer.parseInt(myTimeLineData.get(position).getLikeCount());
                                myTimeLineData.get(position).setLikeCount(String.valueOf(count + 1));
                                count_likes.setText("1");
                            }
                            // Every row is then rebound from the post data as it now stands.
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            // Taps on the avatar, the name, share and the option button only pass the position to
            // their own interface method and change no state in the adapter.
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onProfileImageClick(v, position);
                        }
                    }
                }
            });

            user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onUserNameClick(v, position);
                        }
                    }
                }
            });

            share_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onShareViaClick(v, position);
                        }
                    }
                }
            });

            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            recyclerViewClickInterface.onOptionClick(v, position);
                        }
                    }
                }
            });

            follow_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewClickInterface != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // The interface is told before the set changes. The set is private and
                            // changes only here, so it starts empty and records only follows
                            // toggled through this adapter.
                            recyclerViewClickInterface.onFollowButtonClick(v, position);
                            String writer = myTimeLineData.get(position).getUser_id();
                            // Set.remove returns false when the writer was not in the set, so one
                            // call both tests and clears: a followed writer is removed and any
                            // other writer is added. The toggle is keyed by user id, not by
                            // position, so after the rebind every post by that writer changes
                            // together.
                            if (!following.remove(writer)) {
                                following.add(writer);
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
