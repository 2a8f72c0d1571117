/*
 * Loads and lists the signed-in user's notifications, and opens a related screen when one is
 * tapped. onCreate sets up the toolbar back arrow and the bottom navigation, then reads the stored
 * user's id and calls showNotifications. That method posts the id through the shared Volley queue.
 * Its response handler parses each JSON item into a MyListData, appends it to the same list object
 * given to the adapter's constructor, and attaches the adapter to the RecyclerView. The adapter
 * reports taps back through RecyclerViewClickInterface, and the handlers use the tapped position
 * to index that list.
 */
package com.example.loginwithfacebook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.Notification_Adapter;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.chat.Chating;
import com.example.loginwithfacebook.clicklistener.RecyclerViewClickInterface;
import com.example.loginwithfacebook.model.MyListData;
import com.example.loginwithfacebook.model.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity implements RecyclerViewClickInterface {
    Toolbar toolbar;
    BottomNavigationView navView;
    ProgressBar progressbar;
    RecyclerView recyclerView;
    /**
     * Adapter rows and click positions both index this list, so items must only be appended in
     * server order and never reordered.
     */
    List<MyListData> myListData;
    /**
     * Reassigned for every parsed item, so it holds only the last notification read.
     */
    MyListData data;
    Notification_Adapter notificationAdapter;
    /**
     * String form of the stored user's id, sent as the user_id form parameter.
     */
    String userId;
    User user;


    /**
     * Maps bottom menu ids to activities and always returns true so the tapped item shows as
     * selected; the notification item has no branch, so choosing it starts nothing.
     */
    BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            if (R.id.navigation_home == item.getItemId()) {
                Intent intent = new Intent(NotificationActivity.this, HomeActivity.class);
                startActivity(intent);
            } else if (R.id.navigation_timeline == item.getItemId()) {
                Intent intent = new Intent(NotificationActivity.this, TimeLineActivity.class);
                startActivity(intent);
            } else if (R.id.navigation_profile == item.getItemId()) {
                Intent intent = new Intent(NotificationActivity.this, ProfileActivity.class);
                startActivity(intent);
            } else if (R.id.navigation_compose == item.getItemId()) {
                Intent intent = new Intent(NotificationActivity.this, ComposeActivity.class);
                startActivity(intent);
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        navView = findViewById(R.id.nav_view);
        progressbar = findViewById(R.id.progressbar);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting this item fires the listener set just above, but because the notification id
        // matches no branch, no activity is started.
        navView.setSelectedItemId(R.id.navigation_notification);
        myListData = new ArrayList<>();
        recyclerView = findViewById(R.id.notiicaionrecylerview);
        // The activity is passed as the click interface, which is how onButtonClick and the other
        // callbacks below get called with a row position.
        notificationAdapter = new Notification_Adapter(this,myListData,this);
        // userId must be set before showNotifications, because getParams reads the field when
        // Volley builds the request body.
        user = MySharedPrefManager.getInstance(this).getUser();
        userId = String.valueOf(user.getId());
        // The request runs asynchronously, so the list stays empty until onResponse appends items.
        showNotifications();
    }
    /**
     * The toolbar's back arrow calls this, so the arrow behaves exactly like the system back key.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Posts user_id to the notification endpoint, and on success fills myListData from the
     * response's "data" array.
     */
    private void showNotifications() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, UrlList.POST_SHOW_NOTIFICATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is hidden on both the success and error paths, even when
                        // parsing later fails.
                        progressbar.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only an "error" value of false fills the list; a true value leaves
                            // it empty without any message, and a missing key throws into the
                            // catch below.
                            if (!jsonObject.getBoolean("error")) {
                                //setting the adapter to the recyclerview, so the notifications read before a malformed one still show
                                RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager1);
                                recyclerView.setAdapter(notificationAdapter);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // For example, a "data" array of three objects appends three rows
                                // in the order the server sent them.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    //getting notification object from json array
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // A fresh object per item keeps list entries distinct; reusing
                                    // one instance would make every row show the last item.
                                    data = new MyListData();
                                    data.setUser_name(jsonObject1.getString("username"));
                                    data.setFollow_user_image(jsonObject1.getString("profile_image"));
                                    data.setUser_id(jsonObject1.getString("sender_id"));
                                    data.setNotification(jsonObject1.getString("notification"));
                                    data.setDate(jsonObject1.getString("date"));
                                    data.setTime(jsonObject1.getString("time"));
                                    data.setGen_id(jsonObject1.getString("gen_id"));
                                    data.setStatus(jsonObject1.getString("status"));
                                    data.setPost_id(jsonObject1.getString("post_id"));
                                    //adding the notification to the list
                                    myListData.add(data);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing or mistyped field ends the loop here; items already
                            // appended stay in the list.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressbar.setVisibility(View.GONE);
                        // Network or HTTP failures land here, and the list stays empty.
                        Toast.makeText(NotificationActivity.this, "Could not load notifications", Toast.LENGTH_SHORT).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The body holds a single field, user_id, taken from the value saved in onCreate.
                Map<String,String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                return params;
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    @Override
    public void onButtonClick(int position) {
        String profileImage = myListData.get(position).getFollow_user_image();
        String status = myListData.get(position).getStatus();
        // For example, a status of "comment" goes to the post screen, while both "follow" and an
        // unknown value such as "mention" reach the same profile intent.
        if (status.equals("like") || status.equals("comment")){
            Intent i = new Intent(NotificationActivity.this,Show_full_post_notification.class);
            i.putExtra("id",myListData.get(position).getPost_id());
            startActivity(i);
            finish();
        } else if (status.equals("chat")) {
            Intent i = new Intent(NotificationActivity.this, Chating.class);
            i.putExtra("other_user_gen_id", myListData.get(position).getGen_id());
            i.putExtra("other_user_profile_image",profileImage);
            startActivity(i);
            finish();
        } else if (status.equals("follow")){
            Intent i = new Intent(getApplicationContext(), OtherProfileActivity.class);
            i.putExtra("other_user_name", myListData.get(position).getUser_name());
            i.putExtra("other_user_profile_image",profileImage);
            i.putExtra("other_user_id",myListData.get(position).getUser_id());
            i.putExtra("other_user_gen_id",myListData.get(position).getGen_id());
            // Every profile route here passes the fixed value "unfollow" for this extra, whatever
            // the status.
            i.putExtra("follow","unfollow");
            startActivity(i);
        } else {
            Intent i = new Intent(getApplicationContext(), OtherProfileActivity.class);
            i.putExtra("other_user_name", myListData.get(position).getUser_name());
            i.putExtra("other_user_profile_image",profileImage);
            i.putExtra("other_user_id",myListData.get(position).getUser_id());
            i.putExtra("other_user_gen_id",myListData.get(position).getGen_id());
            i.putExtra("follow","unfollow");
            startActivity(i);
        }
    }

    @Override
    public void onProfileImageClick(int position) {
        String profileImage = myListData.get(position).getFollow_user_image();
        Intent i = new Intent(getApplicationContext(), OtherProfileActivity.class);
        i.putExtra("other_user_name", myListData.get(position).getUser_name());
        i.putExtra("other_user_profile_image",profileImage);
        i.putExtra("other_user_id",myListData.get(position).getUser_id());
        i.putExtra("other_user_gen_id",myListData.get(position).getGen_id());
        i.putExtra("follow","unfollow");
        startActivity(i);
    }

    @Override
    public void onUserNameClick(int position) {

    }
}
