/*
 * Lists every phone number in the device's contacts, sorted by display name, each as one row of
 * MyAccessContactAdapter. When READ_CONTACTS is already granted, onCreate reads the contacts at
 * once; otherwise it asks for the permission, and onRequestPermissionsResult reads them only if
 * that request is granted. showContacts is the only method that queries the contacts provider and
 * sets the adapter, and it runs after the RecyclerView has its layout manager.
 */
package com.example.loginwithfacebook.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.adapter.MyAccessContactAdapter;
import com.example.loginwithfacebook.model.MyContactData;

import java.util.ArrayList;

/** The phone's contacts, each with an invite button; READ_CONTACTS is asked for when not yet granted. */
public class AccessContactActivity extends AppCompatActivity {

    /**
     * onRequestPermissionsResult compares against this code, so answers to any other permission
     * request are ignored.
     */
    private static final int READ_CONTACTS_REQUEST = 1;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Invite contacts");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The contacts provider refuses queries without this permission, so showContacts is
        // reached only once it is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled; on a cancel or a denial no adapter
        // is set and the list stays blank.
        if (requestCode == READ_CONTACTS_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        }
    }

    private void showContacts() {
        ArrayList<MyContactData> contacts = new ArrayList<>();
        // The projection puts DISPLAY_NAME in column 0 and NUMBER in column 1, which is what
        // getString(0) and getString(1) read. Phone.CONTENT_URI has one row per number, so a
        // contact with two numbers appears twice.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // With a null cursor the adapter still gets the empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(new MyContactData(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        recyclerView.setAdapter(new MyAccessContactAdapter(this, contacts));
    }
}
