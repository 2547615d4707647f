package com.valvator.androidmpos.model.response.valet;

public class SaveImageResponse {
    private String imageId;

    public String getImageId() {
        return imageId;
    }
}
