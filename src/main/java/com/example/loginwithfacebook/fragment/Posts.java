/*
 * Builds a three-column grid, then posts one request whose reply fills myData, the list the
 * adapter reads. Subclasses change only url(), genId() or adapter(). Order matters in
 * onCreateView: user must be loaded before adapter() and genId() run, because genId() reads it.
 */
package com.example.loginwithfacebook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.PostsCardViewAdapter;
import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.model.MyLikedData;
import com.example.loginwithfacebook.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The signed-in writer's own posts as a grid. TaggedPosts, OtherPost and OtherUserTaggedPost are the
 * same grid over another list (url), another writer (genId) or another adapter.
 */
public class Posts extends Fragment {

    /**
     * Shared with the adapter made by adapter(). It is refilled in place on each reply.
     */
    ArrayList<MyLikedData> myData = new ArrayList<>();
    /**
     * Null until onCreateView, so genId() is only valid after that point.
     */
    User user;

    String url() {
        return UrlList.USER_POSTS;
    }

    String genId() {
        return user.getGen_id();
    }

    RecyclerView.Adapter<?> adapter() {
        return new PostsCardViewAdapter(getActivity(), myData);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        user = MySharedPrefManager.getInstance(getActivity()).getUser();
        final RecyclerView.Adapter<?> adapter = adapter();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three posts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        // user_id is always the signed-in writer. gen_id comes from genId(): their own here,
        // another writer's in OtherPost.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(new FormRequest(url(), new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                myData.clear();
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    MyLikedData post = new MyLikedData();
                    post.setId(object.getString("id"));
                    post.setUser_id(object.getString("user_id"));
                    post.setUser_genId(object.getString("gen_id"));
                    post.setProfile(object.getString("profile_image"));
                    post.setTitle(object.getString("title"));
                    post.setContent(object.getString("content"));
                    post.setImage(object.getString("image"));
                    // Mapping: "like_count" goes into like, and the "like" state goes into
                    // post_like.
                    post.setLike(object.getString("like_count"));
                    post.setPost_like(object.getString("like"));
                    post.setComment_count(object.getString("comment_count"));
                    myData.add(post);
                }
                // Not reached if a row lacks a key. getString then throws, and the rows before it
                // stay in myData unseen.
                adapter.notifyDataSetChanged();
            }
        }, "user_id", String.valueOf(user.getId()), "gen_id", genId()));
        return view;
    }
}
