/*
 * Immutable holder of one background design's five strings, fixed in the constructor and read
 * through getters. Every parameter is a String, so a caller that passes them out of order still
 * compiles and silently swaps, for example, a colour with the image.
 */
package com.example.loginwithfacebook.model;

/** A background design offered by the server. */
public class TextureImage_Model {
    private String font_style, bg_color, text_bg_color, image, text_color;

    public TextureImage_Model(String font_style, String bg_color, String text_bg_color, String image, String text_color) {
        this.font_style = font_style;
        this.bg_color = bg_color;
        this.text_bg_color = text_bg_color;
        this.image = image;
        this.text_color = text_color;
    }

    public String getFont_style() {
        return font_style;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getText_bg_color() {
        return text_bg_color;
    }

    public String getImage() {
        return image;
    }

    public String getText_color() {
        return text_color;
    }
}
