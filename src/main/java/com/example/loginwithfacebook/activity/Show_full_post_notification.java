/*
 * Has no layout: it posts user_id and the intent's post "id" to POST_DETAIL and copies the
 * answer's "data" object into the extras Show_Full_Post reads. It then starts that screen and
 * finishes itself. If the request fails or a field is missing, nothing starts and this empty
 * screen stays.
 */
package com.example.loginwithfacebook.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened from a like or comment notification with the post's "id": fetches that post, which is the
 * signed-in writer's own, and shows it in Show_Full_Post with the extras PostsCardViewAdapter sends.
 */
public class Show_full_post_notification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = String.valueOf(MySharedPrefManager.getInstance(this).getUser().getId());
        VolleySingleton.getInstance(this).addToRequestQueue(new FormRequest(UrlList.POST_DETAIL, new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                JSONObject post = response.getJSONObject("data");
                Intent intent = new Intent(Show_full_post_notification.this, Show_Full_Post.class);
                intent.putExtra("profile_pic", post.getString("profile_image"));
                // The gen_id goes in under "user_name", the key the post screen reads for the
                // writer's shown name.
                intent.putExtra("user_name", post.getString("gen_id"));
                // The answer is not read for hashtags, so this is always empty.
                intent.putExtra("hash_tag", "");
                intent.putExtra("image", post.getString("image"));
                // "like" is put as an int while "comment" is put as a String, so Show_Full_Post
                // must read each with the matching type.
                intent.putExtra("like", post.getInt("like_count"));
                intent.putExtra("post_like", post.getString("like"));
                intent.putExtra("comment", post.getString("comment_count"));
                intent.putExtra("content", post.getString("content"));
                intent.putExtra("title", post.getString("title"));
                intent.putExtra("id", post.getString("id"));
                intent.putExtra("user_id", post.getString("user_id"));
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the post skips
                // it.
                finish();
            }
        }, "user_id", userId, "post_id", getIntent().getStringExtra("id")));
    }
}
