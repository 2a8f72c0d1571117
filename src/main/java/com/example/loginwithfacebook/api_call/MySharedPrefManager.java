package com.example.loginwithfacebook.api_call;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.loginwithfacebook.model.CatIdModel;
import com.example.loginwithfacebook.model.User;

/**
 * The signed-in writer and the chosen categories, kept in SharedPreferences. Sign-in (login with
 * Facebook) is not part of this app: it stores "id", "username" and "gen_id" under SHARED_PREF_NAME.
 */
public class MySharedPrefManager {
    public static final String SHARED_PREF_NAME = "mysharedpref";
    private final SharedPreferences preferences;

    private MySharedPrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static MySharedPrefManager getInstance(Context context) {
        return new MySharedPrefManager(context);
    }

    public User getUser() {
        return new User(preferences.getInt("id", -1),
                preferences.getString("username", null),
                preferences.getString("gen_id", null));
    }

    public void catId(CatIdModel catIdModel) {
        preferences.edit().putString("cat_id", catIdModel.getCat_id()).apply();
    }
}
