/*
 * Holds one post for a profile grid, filled field by field from a server row in Posts.
 */
package com.example.loginwithfacebook.model;

/** A post in a profile's grid. */
public class MyLikedData {
    /**
     * Posts fills these from "id", "user_id", "gen_id", "profile_image", "title", "content",
     * "image", "like_count", "like" and "comment_count", in that order.
     */
    private String id, user_id, user_genId, profile, title, content, image, like, post_like, comment_count;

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

    public String getUser_genId() {
        return user_genId;
    }

    public void setUser_genId(String user_genId) {
        this.user_genId = user_genId;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Holds the like count (the "like_count" key), not the like state.
     */
    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    /**
     * Holds the like state (the "like" key), not the count.
     */
    public String getPost_like() {
        return post_like;
    }

    public void setPost_like(String post_like) {
        this.post_like = post_like;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }
}
