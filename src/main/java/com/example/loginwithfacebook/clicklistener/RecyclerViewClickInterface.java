package com.example.loginwithfacebook.clicklistener;

/** Taps on a row of a writer list, by adapter position. */
public interface RecyclerViewClickInterface {
    void onProfileImageClick(int position);

    void onButtonClick(int position);

    void onUserNameClick(int position);
}
