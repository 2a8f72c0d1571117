/*
 * Mutable row holder whose eleven string fields are filled through setters and read back through
 * getters. One class serves several kinds of list row, so a field that a given screen never sets
 * stays null and its getter returns null. date and time have setters but no getters, so their
 * values cannot be read back through this class.
 */
package com.example.loginwithfacebook.model;

/** A writer row (tag lookup, search, notification) or a hashtag row of the search. */
public class MyListData {
    /**
     * Every value, including the count and the ids, is kept as a String, so a caller that needs a
     * number parses it and handles null or non-numeric text itself.
     */
    private String user_name, follow_user_image, user_id, gen_id, notification, date, time, status, post_id, content, count;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFollow_user_image() {
        return follow_user_image;
    }

    public void setFollow_user_image(String follow_user_image) {
        this.follow_user_image = follow_user_image;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGen_id() {
        return gen_id;
    }

    public void setGen_id(String gen_id) {
        this.gen_id = gen_id;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
