/*
 * A bean holding one image URL: the setter stores whatever it is given, null included, and the
 * getter returns that value unchanged.
 */
package com.fenbera.mushroomimages.model;

/**
 * One child of a category node in the Realtime Database. The database fills it through the no-arg
 * constructor and setImageUrl.
 */
public class ImageModel {

    private String imageUrl;

    public ImageModel() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
