/*
 * Mutable post record with twelve string fields, each set and read through a plain getter and
 * setter pair with no checks, so any field left unset reads back as null. Numeric-looking values
 * such as likeCount and commentCount are text: a screen can show them as received, but arithmetic
 * on them needs parsing first.
 */
package com.example.loginwithfacebook.model;

/** A post in the Discover, Popular and timeline lists. */
public class MyTimeLineData {
    /**
     * images, like and datetime are opaque strings here; this class neither parses nor validates
     * them, so their format is whatever the setter received, and a second set call keeps only the
     * last value.
     */
    private String id, user_id, username, user_gen_id, post_user_profile_image, title, content, images, likeCount, commentCount, like, datetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_gen_id() {
        return user_gen_id;
    }

    public void setUser_gen_id(String user_gen_id) {
        this.user_gen_id = user_gen_id;
    }

    public String getPost_user_profile_image() {
        return post_user_profile_image;
    }

    public void setPost_user_profile_image(String post_user_profile_image) {
        this.post_user_profile_image = post_user_profile_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
