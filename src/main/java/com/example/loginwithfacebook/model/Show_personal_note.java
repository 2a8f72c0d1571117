/*
 * Immutable draft holder: title and contant are fixed by the constructor and only read afterwards,
 * with no setters.
 */
package com.example.loginwithfacebook.model;

/** A saved draft. */
public class Show_personal_note {
    private String title, contant;

    public Show_personal_note(String title, String contant) {
        this.title = title;
        this.contant = contant;
    }

    public String getTitle() {
        return title;
    }

    public String getContant() {
        return contant;
    }
}
