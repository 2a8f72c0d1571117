/*
 * Reuses the Comments screen for a chat by pointing it at the message endpoints and at another key
 * for its target. It then titles the screen and shows the other writer's picture from the intent
 * extras.
 */
package com.example.loginwithfacebook.chat;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.activity.Comments;
import com.example.loginwithfacebook.api_call.UrlList;

/** The conversation with the writer whose other_user_gen_id it is handed, shown with that writer's picture. */
public class Chating extends Comments {

    /**
     * These fields are set in the constructor, so they are in place before any lifecycle callback
     * runs, including the super.onCreate call below.
     */
    public Chating() {
        listUrl = UrlList.SHOW_MESSAGES;
        sendUrl = UrlList.SEND_MESSAGE;
        targetKey = "other_user_gen_id";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(targetId);
        circleImage.setVisibility(View.VISIBLE);
        // The extra is a path relative to the server, so BASE_URL is prefixed. "img/a.png" loads
        // BASE_URL + "img/a.png".
        Glide.with(this).load(UrlList.BASE_URL + getIntent().getStringExtra("other_user_profile_image")).into(circleImage);
    }
}
