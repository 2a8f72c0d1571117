/*
 * Loads the lines for one target and sends new ones, all as FormRequest POSTs. onCreate reads the
 * signed-in user's id and the target id from the intent extra named by targetKey, wires the send
 * button and loads the list. After each send, the whole list is asked for again. The URL and key
 * fields are read during onCreate, so a subclass must set them before that runs.
 */
package com.example.loginwithfacebook.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.MyCommentAdapter;
import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.model.MyCommentData;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The comments of the post whose "post_id" it is handed, and a box to add one. Chating is the same
 * screen over other requests: the lines are asked of listUrl and sent to sendUrl, both with the
 * extra named targetKey passed on under that name.
 */
public class Comments extends AppCompatActivity {

    /**
     * Defaults for post comments; targetKey names both the intent extra that is read and the form
     * field that is sent.
     */
    protected String listUrl = UrlList.SHOW_COMMENTS, sendUrl = UrlList.POST_COMMENT, targetKey = "post_id";
    protected String targetId;
    protected CircleImageView circleImage;
    String userId;
    Toolbar toolbar;
    RecyclerView recyclerView;
    EditText comment_box;
    Button send;
    ArrayList<MyCommentData> myCommentData;
    MyCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        circleImage = findViewById(R.id.circleImage);
        comment_box = findViewById(R.id.comment_box);
        send = findViewById(R.id.send);
        myCommentData = new ArrayList<>();
        adapter = new MyCommentAdapter(this, myCommentData);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Sent as user_id with both the list request and the send request.
        userId = String.valueOf(MySharedPrefManager.getInstance(this).getUser().getId());
        targetId = getIntent().getStringExtra(targetKey);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLine();
            }
        });
        // The first load runs once the list, the adapter and both ids are ready.
        showAll();
    }

    private void showAll() {
        VolleySingleton.getInstance(this).addToRequestQueue(new FormRequest(listUrl, new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // Clearing first makes each answer replace the list. After a third comment is
                // sent, the reload holds three lines and the screen shows three, not five.
                myCommentData.clear();
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject line = array.getJSONObject(i);
                    MyCommentData data = new MyCommentData();
                    // getString needs each key; a missing one throws JSONException, which
                    // FormRequest's listener catches and prints.
                    data.setGen_id(line.getString("gen_id"));
                    data.setProfile_image(line.getString("profile_image"));
                    data.setComment(line.getString("comment"));
                    myCommentData.add(data);
                }
                // The adapter holds this same list object, so a notify is enough to redraw it.
                adapter.notifyDataSetChanged();
            }
        }, "user_id", userId, targetKey, targetId));
    }

    /** A blank line is not sent; once the server has the line, the box empties and the list reloads. */
    private void sendLine() {
        // A box holding only spaces trims to empty and is not sent; the trimmed text is what goes
        // to the server.
        String text = comment_box.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        VolleySingleton.getInstance(this).addToRequestQueue(new FormRequest(sendUrl, new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) {
                // The box is cleared only once an answer comes back; FormRequest's error listener
                // does nothing, so after a failure the text stays in the box.
                comment_box.setText("");
                // The list is reloaded, not appended to, so it shows the lines as the server now
                // has them.
                showAll();
            }
        }, "user_id", userId, targetKey, targetId, "comment", text));
    }
}
