/*
 * Immutable signed-in writer: a numeric id plus username and gen_id strings, all set once by the
 * constructor and exposed only through getters.
 */
package com.example.loginwithfacebook.model;

/** The signed-in writer, as MySharedPrefManager keeps it. */
public class User {
    private int id;
    private String username, gen_id;

    public User(int id, String username, String gen_id) {
        this.id = id;
        this.username = username;
        this.gen_id = gen_id;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getGen_id() {
        return gen_id;
    }
}
