package com.example.loginwithfacebook.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.adapter.OtherPostsCardViewAdapter;
import com.example.loginwithfacebook.api_call.UrlList;

/** The posts whose captions tag the signed-in writer: other writers' posts, opened as theirs. */
public class TaggedPosts extends Posts {

    @Override
    String url() {
        return UrlList.TAGGED_POSTS;
    }

    @Override
    RecyclerView.Adapter<?> adapter() {
        return new OtherPostsCardViewAdapter(getActivity(), myData);
    }
}
