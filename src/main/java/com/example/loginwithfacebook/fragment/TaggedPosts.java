package com.example.loginwithfacebook.fragment;

import com.example.loginwithfacebook.api_call.UrlList;

/** The posts whose captions tag the signed-in writer. */
public class TaggedPosts extends Posts {

    @Override
    String url() {
        return UrlList.TAGGED_POSTS;
    }
}
