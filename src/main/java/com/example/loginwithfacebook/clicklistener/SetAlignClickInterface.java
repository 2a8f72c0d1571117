package com.example.loginwithfacebook.clicklistener;

/** A tap on a tile of a design tool's grid, by adapter position. */
public interface SetAlignClickInterface {
    void onItemClick(int position);
}
