/*
 * Shows another writer's profile, with Posts and Tagged tabs from OtherUserProfileFragmentAdapter
 * and the bottom bar hidden. open() packs the name, image, id and gen id into extras, and onCreate
 * shows them directly. When user_detail_by_gen_id is present, onCreate instead posts that gen id
 * to USER_DETAIL and fills the name, picture and id from the answer. Either way the ids end up in
 * the public static fields.
 */
package com.example.loginwithfacebook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.OtherUserProfileFragmentAdapter;
import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Another writer's profile: name, picture, and that writer's posts and tagged posts. The writer comes
 * from the extras of open(), or as user_detail_by_gen_id alone (a mention in a comment), in which case
 * the rest is asked of the server. The writer's ids stay in the static fields for ComposeActivity and
 * the two tabs.
 */
public class OtherProfileActivity extends AppCompatActivity {

    /**
     * These are static, so one pair is shared by every instance and the most recently created
     * profile overwrites them. While the USER_DETAIL answer is pending, other_user_id still holds
     * whatever an earlier profile set.
     */
    public static String other_user_id, other_user_gen_id;

    Toolbar toolbar;
    TextView user_name;
    CircleImageView circleImage;
    TabLayout tabLayout;
    ViewPager viewPager;

    public static void open(Context context, String name, String profileImage, String id, String genId) {
        Intent i = new Intent(context, OtherProfileActivity.class);
        i.putExtra("other_user_name", name);
        i.putExtra("other_user_profile_image", profileImage);
        i.putExtra("other_user_id", id);
        i.putExtra("other_user_gen_id", genId);
        i.putExtra("follow", "unfollow");
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This screen reuses ProfileActivity's layout but never attaches BottomNavigation, so its
        // bar is hidden.
        findViewById(R.id.nav_view).setVisibility(View.GONE);
        user_name = findViewById(R.id.user_name);
        circleImage = findViewById(R.id.circleImage);

        Bundle extras = getIntent().getExtras();
        // user_detail_by_gen_id takes precedence; when it is present, the other_user_* extras are
        // not read.
        String genId = extras.getString("user_detail_by_gen_id");
        if (genId == null) {
            other_user_id = extras.getString("other_user_id");
            other_user_gen_id = extras.getString("other_user_gen_id");
            showWriter(extras.getString("other_user_name"), extras.getString("other_user_profile_image"));
        } else {
            // The gen id is known at once; the numeric id is set only when the answer arrives.
            other_user_gen_id = genId;
            VolleySingleton.getInstance(this).addToRequestQueue(new FormRequest(UrlList.USER_DETAIL, new FormRequest.Listener() {
                @Override
                public void onResponse(JSONObject response) throws JSONException {
                    JSONObject writer = response.getJSONObject("data");
                    other_user_id = writer.getString("id");
                    // A missing id, username or profile_image throws JSONException, which
                    // FormRequest catches, leaving name and picture unset.
                    showWriter(writer.getString("username"), writer.getString("profile_image"));
                }
            }, "gen_id", genId));
        }
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // The tabs are built right away, without waiting for the USER_DETAIL answer.
        ProfileActivity.showTabs(tabLayout, viewPager, new OtherUserProfileFragmentAdapter(this, getSupportFragmentManager(), 2));
    }

    private void showWriter(String name, String profileImage) {
        user_name.setText(name);
        // The image value is a path appended to BASE_URL, not a full address.
        Glide.with(this).load(UrlList.BASE_URL + profileImage).into(circleImage);
    }
}
