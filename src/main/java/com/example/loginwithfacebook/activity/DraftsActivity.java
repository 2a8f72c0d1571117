/*
 * Fetches the signed-in user's drafts with one FormRequest POST to DRAFT_LIST carrying user_id.
 * Each entry of the answer's "data" array becomes a Show_personal_note built from its title and
 * body. The notes go into the list shared with Show_Personal_Note_Adapter.
 */
package com.example.loginwithfacebook.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.Show_Personal_Note_Adapter;
import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.model.Show_personal_note;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The signed-in writer's saved drafts; a tap opens the note. */
public class DraftsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<Show_personal_note> notes;
    Show_Personal_Note_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Drafts");
        // The adapter keeps this list object, and onResponse appends to it in place, so
        // notifyDataSetChanged alone shows the new rows.
        notes = new ArrayList<>();
        adapter = new Show_Personal_Note_Adapter(this, notes);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Read once here; the request is made only in onCreate, so the drafts are not reloaded
        // while the screen stays open.
        String userId = String.valueOf(MySharedPrefManager.getInstance(this).getUser().getId());
        VolleySingleton.getInstance(this).addToRequestQueue(new FormRequest(UrlList.DRAFT_LIST, new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // There is no clear, because the list starts empty and is filled only once; an
                // empty "data" array leaves the screen blank.
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject draft = array.getJSONObject(i);
                    // A missing title or body throws JSONException inside FormRequest's listener,
                    // and the notify below is then skipped.
                    notes.add(new Show_personal_note(draft.getString("title"), draft.getString("body")));
                }
                adapter.notifyDataSetChanged();
            }
        }, "user_id", userId));
    }
}
