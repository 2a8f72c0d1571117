/*
 * Holds three text fields for a comment or message; each stays null until its setter is called.
 */
package com.example.loginwithfacebook.model;

/** A comment on a post, or a chat message. */
public class MyCommentData {
    /**
     * The author's gen id and profile picture, plus the text.
     */
    private String gen_id, profile_image, comment;

    public String getGen_id() {
        return gen_id;
    }

    public void setGen_id(String gen_id) {
        this.gen_id = gen_id;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
