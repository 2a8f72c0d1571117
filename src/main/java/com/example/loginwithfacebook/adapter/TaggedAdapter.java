/*
 * Lists tagged users with an "@" name, an avatar and a Follow button. The button's look comes from
 * an in-memory set of user ids kept by the adapter. Tapping the button toggles the row's user id
 * in that set, redraws every row, then calls onButtonClick with the position so the caller can act
 * on it. Taps on the row layout or the name go to onProfileImageClick instead. The set starts
 * empty for each adapter instance, so every button shows Follow until tapped, and the state goes
 * away with the adapter.
 */
package com.example.loginwithfacebook.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.RecyclerViewClickInterface;
import com.example.loginwithfacebook.model.MyListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaggedAdapter extends RecyclerView.Adapter<TaggedAdapter.ViewHolder> {

    Activity activity;
    List<MyListData> myListData;


    /** The writers followed from this list, by id; a row's button shows whether its writer is one. */
    Set<String> following = new HashSet<>();
    RecyclerViewClickInterface anInterface;

    public TaggedAdapter(Activity activity, List<MyListData> myListData, RecyclerViewClickInterface anInterface) {
        this.activity = activity;
        this.myListData = myListData;
        this.anInterface = anInterface;
    }

    @Override
    public TaggedAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tagged_user_item, parent,
                        false);
        return new TaggedAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TaggedAdapter.ViewHolder holder, final int position) {

        // The gen id gets an "@" in front, so a gen id of abc shows "@abc".
        holder.textView.setText("@" + myListData.get(position).getGen_id());
        String image = UrlList.BASE_URL + myListData.get(position).getFollow_user_image();
        Glide.with(activity)
                .load(image)
                .into(holder.imageView);
        // Follow state is looked up by user id rather than position. Two rows with the same user
        // id therefore always show, and toggle, the same state.
        boolean followed = following.contains(myListData.get(position).getUser_id());
        holder.button.setText(followed ? "Following" : "Follow");
        holder.button.setBackgroundResource(followed ? R.drawable.follower_colored_button : R.drawable.folllow_btnselector);
        // Text, background and color are all set in both states, so a recycled holder never keeps
        // the look of the other state.
        holder.button.setTextColor(Color.parseColor(followed ? "#ffffff" : "#0E4D92"));


    }

    @Override
    public int getItemCount() {
        return myListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public TextView textView;
        public Button button;
        public RelativeLayout rl_item;


        public ViewHolder(final View itemView) {
            super(itemView);

            imageView = (CircleImageView) itemView.findViewById(R.id.profile_image);
            textView = (TextView) itemView.findViewById(R.id.texname);
            button = (Button) itemView.findViewById(R.id.flw);
            rl_item = itemView.findViewById(R.id.rl_item);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getAdapterPosition();
                }
            });

            // Taps on the row layout are handled here and report the position to
            // onProfileImageClick, the same callback as a tap on the name.
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (anInterface != null) {
                        final int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            anInterface.onProfileImageClick(pos);
                        }
                    }
                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (anInterface != null) {
                        final int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            anInterface.onProfileImageClick(pos);
                        }
                    }
                }
            });


            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap with a null listener changes nothing, including the follow set, so the
                    // button only toggles when a callback is present.
                    if (anInterface != null) {

                        int pos = getAdapterPosition();

                        if (pos != RecyclerView.NO_POSITION) {
                            String writer = myListData.get(pos).getUser_id();
                            // Set.remove returns true only if the id was there. A followed writer
                            // is therefore removed, and anyone else is added. For example, id 7
                            // absent: remove returns false, 7 is added, and the row shows
                            // Following. A second tap removes 7, and the row shows Follow again.
                            if (!following.remove(writer)) {
                                following.add(writer);
                            }
                            // Rebinding every row, not just this one, also updates other rows that
                            // carry the same user id.
                            notifyDataSetChanged();
                            // The callback runs after the set is toggled and the redraw requested.
                            // The caller sees the position only, not the new state, so it must
                            // look that up in the list itself.
                            anInterface.onButtonClick(pos);
                        }

                    }
                }
            });

        }
    }
}
