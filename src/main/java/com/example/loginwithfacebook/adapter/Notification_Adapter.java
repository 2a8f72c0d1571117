/*
 * Shows a list of notifications, each row with a user id, the notification text and that user's
 * avatar. Avatar and name taps both go to the interface's onProfileImageClick, and taps on the
 * row's button go to onButtonClick, each with the row's adapter position. Binding reads only the
 * list, and the listeners are set once per holder and not on each bind. They look up the current
 * position when the tap happens, so a recycled holder reports whichever row it shows at that
 * moment.
 */
package com.example.loginwithfacebook.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.RecyclerViewClickInterface;
import com.example.loginwithfacebook.model.MyListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Notification_Adapter extends
        RecyclerView.Adapter<Notification_Adapter.ViewHolder> {

    /**
     * The list is kept by reference, so changes the caller makes to it show up once the adapter is
     * told to refresh.
     */
    List<MyListData> myListData;
    Activity activity;
    /**
     * May be null; each listener below checks it before making a call.
     */
    RecyclerViewClickInterface anInterface;

    public Notification_Adapter(Activity activity, List<MyListData> list, RecyclerViewClickInterface recyclerViewClickInterface ) {
        this.activity = activity;
        this.myListData = list;
        anInterface = recyclerViewClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_custom_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(myListData.get(position).getGen_id());
        holder.notification.setText(myListData.get(position).getNotification());
        // The stored image value is a path, appended to UrlList.BASE_URL and loaded with Glide.
        // Each bind starts a new load, so a recycled row gets the avatar of its new entry.
        String getUserProfileImage = UrlList.BASE_URL + myListData.get(position).getFollow_user_image();
        Glide.with(activity).load(getUserProfileImage).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return myListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public TextView textView, notification;
        public ImageView button;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.profile_image);
            this.textView = itemView.findViewById(R.id.texname);
            this.notification = itemView.findViewById(R.id.notification);
            this.button = itemView.findViewById(R.id.flw);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                }
            });

            // NO_POSITION, returned while the row is being removed or before it is laid out, drops
            // the tap instead of passing on an invalid index.
            this.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(anInterface != null){
                        int position = getAdapterPosition();
                        if(position != RecyclerView.NO_POSITION){
                            anInterface.onProfileImageClick(position);
                        }
                    }
                }
            });

            // A tap on the name reports the same onProfileImageClick as a tap on the avatar, so
            // the receiver handles both the same way and cannot tell them apart.
            this.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(anInterface != null){
                        int position = getAdapterPosition();
                        if(position != RecyclerView.NO_POSITION){
                            anInterface.onProfileImageClick(position);
                        }
                    }
                }
            });


            // The button is an ImageView with the id flw. It has its own callback, onButtonClick,
            // which gets the same adapter position.
            this.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(anInterface != null){
                        int position = getAdapterPosition();
                        if(position != RecyclerView.NO_POSITION){
                            anInterface.onButtonClick(position);
                        }
                    }
                }
            });

        }
    }
}
