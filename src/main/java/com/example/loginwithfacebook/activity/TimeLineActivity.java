/*
 * Shows the timeline posts with the bottom bar on the timeline tab. A TimeLinePosts built for this
 * activity supplies myTimeLineData, the list behind UserFollowerPostAdapter, and is also passed to
 * that adapter as its third argument.
 */
package com.example.loginwithfacebook.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.UserFollowerPostAdapter;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.clicklistener.TimeLinePosts;

/** The posts of the writers the signed-in writer follows, newest first. */
public class TimeLineActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TimeLinePosts timeLinePosts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        setSupportActionBar(findViewById(R.id.toolbar));
        // This must follow setContentView, because BottomNavigation looks up nav_view in the
        // inflated layout.
        BottomNavigation.attach(this, R.id.navigation_timeline);
        timeLinePosts = new TimeLinePosts(this);
        UserFollowerPostAdapter adapter = new UserFollowerPostAdapter(this, timeLinePosts.myTimeLineData, timeLinePosts);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is attached before load is called, and load is handed that same adapter
        // together with the TIMELINE_POSTS url.
        timeLinePosts.load(UrlList.TIMELINE_POSTS, adapter);
    }
}
