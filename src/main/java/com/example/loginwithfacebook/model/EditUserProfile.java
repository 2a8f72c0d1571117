package com.example.loginwithfacebook.model;

import android.content.Context;
import android.content.SharedPreferences;

/** The id the writer chose when editing the profile, kept in SharedPreferences; "" when none. */
public class EditUserProfile {
    private final SharedPreferences preferences;

    public EditUserProfile(Context context) {
        preferences = context.getSharedPreferences("edit_user_profile", Context.MODE_PRIVATE);
    }

    public String getId() {
        return preferences.getString("id", "");
    }
}
