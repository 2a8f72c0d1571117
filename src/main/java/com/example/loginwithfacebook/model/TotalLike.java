package com.example.loginwithfacebook.model;

/** A post's like total; MyRecyclerAdapter only declares a field of this type. */
public class TotalLike {
}
