/*
 * Shows the intent's "title" and "content" extras in the title and contant views of activity_note;
 * a missing extra gives null, which TextView shows as empty text.
 */
package com.example.loginwithfacebook.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.loginwithfacebook.R;

/** One saved note: its title and content. */
public class OtherUserPersonalNote extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        setSupportActionBar(findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.contant)).setText(getIntent().getStringExtra("content"));
    }
}
