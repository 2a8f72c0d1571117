/*
 * Fetches a list of posts into a list it shares with an adapter, and turns taps on those posts
 * into network requests or new screens. load fills myTimeLineData, and the adapter reads that same
 * list. Each tap handler looks up the post by adapter position in that list. Every request goes
 * through the shared VolleySingleton queue as a FormRequest carrying the signed-in writer's id.
 */
package com.example.loginwithfacebook.clicklistener;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.activity.Comments;
import com.example.loginwithfacebook.activity.OtherProfileActivity;
import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.model.MyTimeLineData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A list of posts as the signed-in writer sees it, and what its taps do; DiscoverFragment,
 * PopularFragment and TimeLineActivity each show one. The adapters change the like on screen
 * themselves, after calling onItemClick or onLikeClick.
 */
public class TimeLinePosts implements TimeLineRecyclerViewInterface {

    /**
     * The like and follow requests use this listener and ignore the server's reply. The screen is
     * updated by the adapters, not here.
     */
    private static final FormRequest.Listener NO_ANSWER = new FormRequest.Listener() {
        @Override
        public void onResponse(JSONObject response) {
        }
    };

    /**
     * The adapter is given this exact list object. It must be cleared and refilled in place, never
     * replaced, or the adapter keeps showing the old one.
     */
    public final ArrayList<MyTimeLineData> myTimeLineData = new ArrayList<>();
    private final Activity activity;
    private final String userId;

    public TimeLinePosts(Activity activity) {
        this.activity = activity;
        // Read once, at construction. With no stored id, getUser gives -1, so "-1" is sent.
        userId = String.valueOf(MySharedPrefManager.getInstance(activity).getUser().getId());
    }

    /**
     * On each reply it empties the list and rebuilds it from the "data" array, then notifies the
     * adapter. If a row lacks any key, getString throws partway through. The list then holds only
     * the rows before it, and the adapter is not notified.
     */
    public void load(String url, final RecyclerView.Adapter<?> adapter) {
        send(url, new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                myTimeLineData.clear();
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    MyTimeLineData post = new MyTimeLineData();
                    post.setId(object.getString("id"));
                    post.setUser_id(object.getString("user_id"));
                    post.setUsername(object.getString("username"));
                    post.setUser_gen_id(object.getString("gen_id"));
                    post.setPost_user_profile_image(object.getString("profile_image"));
                    post.setTitle(object.getString("title"));
                    post.setContent(object.getString("content"));
                    post.setImages(object.getString("image"));
                    post.setLikeCount(object.getString("like_count"));
                    post.setCommentCount(object.getString("comment_count"));
                    post.setLike(object.getString("like"));
                    post.setDatetime(object.getString("datetime"));
                    myTimeLineData.add(post);
                }
                adapter.notifyDataSetChanged();
            }
        }, "user_id", userId);
    }

    /**
     * namesAndValues alternate between field name and value, as in "user_id", userId.
     */
    private void send(String url, FormRequest.Listener listener, String... namesAndValues) {
        VolleySingleton.getInstance(activity).addToRequestQueue(new FormRequest(url, listener, namesAndValues));
    }

    private void like(int position) {
        // Sends the liker, the post's author (gen id) and the post.
        send(UrlList.LIKE_URL, NO_ANSWER, "user_id", userId, "user_gen_id", myTimeLineData.get(position).getUser_gen_id(), "post_id", myTimeLineData.get(position).getId());
    }

    /** A tap on the picture likes a post that is not liked yet, and never unlikes one. */
    @Override
    public void onItemClick(View view, int position) {
        if (myTimeLineData.get(position).getLike().equals("Unliked")) {
            like(position);
        }
    }

    @Override
    public void onLikeClick(View view, int position) {
        // Unlike onItemClick, this sends the request whatever the post's current "like" value is.
        like(position);
    }

    @Override
    public void onCommentClick(View view, int position) {
        Intent intent = new Intent(activity, Comments.class);
        intent.putExtra("post_id", myTimeLineData.get(position).getId());
        activity.startActivity(intent);
    }

    @Override
    public void onProfileImageClick(View view, int position) {
        MyTimeLineData post = myTimeLineData.get(position);
        OtherProfileActivity.open(activity, post.getUsername(), post.getPost_user_profile_image(), post.getUser_id(), post.getUser_gen_id());
    }

    @Override
    public void onUserNameClick(View view, int position) {
        onProfileImageClick(view, position);
    }

    @Override
    public void onShareViaClick(View view, int position) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares the full address of the post's picture, for example BASE_URL + "img/p1.jpg", as
        // plain text.
        share.putExtra(Intent.EXTRA_TEXT, UrlList.BASE_URL + myTimeLineData.get(position).getImages());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    /** The same web search of title and content as the full post's options. */
    @Override
    public void onOptionClick(View view, int position) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // Title and content are joined with no separator: "Cats" and "are great" search for
        // "Catsare great".
        intent.putExtra(SearchManager.QUERY, myTimeLineData.get(position).getTitle() + myTimeLineData.get(position).getContent());
        activity.startActivity(intent);
    }

    @Override
    public void onFollowButtonClick(View view, int position) {
        // follow_id is the post author's user_id, not their gen id.
        send(UrlList.FOLLOW, NO_ANSWER, "user_id", userId, "follow_id", myTimeLineData.get(position).getUser_id());
    }
}
