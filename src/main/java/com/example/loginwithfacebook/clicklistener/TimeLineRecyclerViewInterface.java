package com.example.loginwithfacebook.clicklistener;

import android.view.View;

/** Taps on a post of a timeline list, by adapter position. */
public interface TimeLineRecyclerViewInterface {
    void onItemClick(View view, int position);

    void onCommentClick(View view, int position);

    void onLikeClick(View view, int position);

    void onProfileImageClick(View view, int position);

    void onUserNameClick(View view, int position);

    void onShareViaClick(View view, int position);

    void onOptionClick(View view, int position);

    void onFollowButtonClick(View view, int position);
}
