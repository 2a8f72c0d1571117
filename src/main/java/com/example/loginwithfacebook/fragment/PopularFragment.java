package com.example.loginwithfacebook.fragment;

import com.example.loginwithfacebook.api_call.UrlList;

/** All writers' posts, the most liked first. */
public class PopularFragment extends DiscoverFragment {

    @Override
    String url() {
        return UrlList.POPULAR_POSTS;
    }
}
