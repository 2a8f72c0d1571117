package com.example.loginwithfacebook.model;

/** The chosen category ids, comma separated. */
public class CatIdModel {
    private String cat_id;

    public CatIdModel(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_id() {
        return cat_id;
    }
}
