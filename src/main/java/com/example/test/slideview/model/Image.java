package com.example.test.slideview.model;

/**
 * One grid entry: the URL of its picture.
 */
public class Image {
    private String small;

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
