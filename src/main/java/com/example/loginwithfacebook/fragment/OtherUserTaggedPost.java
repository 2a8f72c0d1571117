package com.example.loginwithfacebook.fragment;

import com.example.loginwithfacebook.api_call.UrlList;

/** The posts whose captions tag the writer OtherProfileActivity shows. */
public class OtherUserTaggedPost extends OtherPost {

    @Override
    String url() {
        return UrlList.TAGGED_POSTS;
    }
}
