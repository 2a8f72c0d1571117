/*
 * Builds the launcher: a two-page ViewPager from MyFragmentAdapter linked to the TabLayout, the
 * bottom bar with home selected, and a live search. Each text change passes the trimmed box text
 * to searchFor. A non-empty query is posted to SEARCH, and its answer refills myListData, which
 * SearchAdapter shares, then shows the list. An empty query clears and hides the list. Row taps
 * come back through RecyclerViewClickInterface, and only the profile image tap does anything.
 */
package com.example.loginwithfacebook.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.MyFragmentAdapter;
import com.example.loginwithfacebook.adapter.SearchAdapter;
import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.clicklistener.RecyclerViewClickInterface;
import com.example.loginwithfacebook.model.MyListData;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher: Discover and Popular tabs, the bottom navigation, and a search box whose answers
 * (writers, or hashtags with their post counts) list above the tabs.
 */
public class HomeActivity extends AppCompatActivity implements RecyclerViewClickInterface {

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    EditText search;
    RecyclerView search_result;
    ArrayList<MyListData> myListData;
    SearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // setupWithViewPager below makes one tab per page and takes its titles from this adapter's
        // page titles.
        viewPager.setAdapter(new MyFragmentAdapter(this, getSupportFragmentManager(), 2));
        tabLayout.setupWithViewPager(viewPager);
        // This must follow setContentView, because BottomNavigation looks up nav_view in the
        // inflated layout.
        BottomNavigation.attach(this, R.id.navigation_home);

        myListData = new ArrayList<>();
        // The activity passes itself as the click receiver, so the row taps land in the three
        // methods below.
        searchAdapter = new SearchAdapter(this, myListData, this);
        search_result = findViewById(R.id.search_result);
        search_result.setLayoutManager(new LinearLayoutManager(this));
        search_result.setAdapter(searchAdapter);
        search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires on every keystroke. Typing "ab" sends one request for "a" and one for
                // "ab"; a trailing space then sends "ab" again, since the text is trimmed.
                searchFor(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /** An answer is shown only while its query is still the one in the box. */
    private void searchFor(final String query) {
        // Clearing and hiding at once also means a late answer to an earlier query shows nothing,
        // because the box no longer matches it.
        if (query.isEmpty()) {
            myListData.clear();
            searchAdapter.notifyDataSetChanged();
            search_result.setVisibility(View.GONE);
            return;
        }
        VolleySingleton.getInstance(this).addToRequestQueue(new FormRequest(UrlList.SEARCH, new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // Answers can arrive in any order. If the answer for "a" comes after the user has
                // typed "ab", it is dropped here and only the answer for "ab" fills the list.
                if (!search.getText().toString().trim().equals(query)) {
                    return;
                }
                myListData.clear();
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    MyListData data = new MyListData();
                    // username and profile_image use getString and must be present; the other four
                    // use optString, which gives "" for a missing key, so one row type may leave
                    // out fields the other has.
                    data.setUser_name(object.getString("username"));
                    data.setFollow_user_image(object.getString("profile_image"));
                    data.setUser_id(object.optString("id"));
                    data.setGen_id(object.optString("gen_id"));
                    data.setContent(object.optString("content"));
                    data.setCount(object.optString("count"));
                    myListData.add(data);
                }
                searchAdapter.notifyDataSetChanged();
                search_result.setVisibility(View.VISIBLE);
            }
        }, "search", query));
    }

    /** A writer's row opens the writer's profile; a hashtag's row has no screen to open. */
    @Override
    public void onProfileImageClick(int position) {
        MyListData data = myListData.get(position);
        // A row whose username is empty opens nothing; any other row passes its name, image, id
        // and gen id to OtherProfileActivity.open.
        if (!data.getUser_name().equals("")) {
            OtherProfileActivity.open(this, data.getUser_name(), data.getFollow_user_image(), data.getUser_id(), data.getGen_id());
        }
    }

    @Override
    public void onButtonClick(int position) {
    }

    @Override
    public void onUserNameClick(int position) {
    }
}
