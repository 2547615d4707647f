/*
 * Read-only record of one lane image: activity key, image URL and image date. All three are
 * strings that stay null unless filled reflectively.
 */
package com.valvator.androidmpos.model.valet.pickup;

public class LaneImages {
    private String laneActivityKey;
    private String imageURL;
    private String imageDate;

    public String getLaneActivityKey() {
        return laneActivityKey;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getImageDate() {
        return imageDate;
    }
}
