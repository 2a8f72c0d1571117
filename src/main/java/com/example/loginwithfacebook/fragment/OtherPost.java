/*
 * Points the Posts grid at the writer OtherProfileActivity is showing and uses the adapter for
 * another writer's posts.
 */
package com.example.loginwithfacebook.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.adapter.OtherPostsCardViewAdapter;

/** The posts of the writer OtherProfileActivity shows. */
public class OtherPost extends Posts {

    @Override
    String genId() {
        // A static field read when the view is created. It must be set before this fragment builds
        // its view.
        return OtherProfileActivity.other_user_gen_id;
    }

    @Override
    RecyclerView.Adapter<?> adapter() {
        return new OtherPostsCardViewAdapter(getActivity(), myData);
    }
}
