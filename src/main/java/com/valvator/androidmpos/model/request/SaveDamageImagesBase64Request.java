/*
 * Package-private holder of image-save fields; with only an empty constructor and no setters, all
 * seven Integer and String fields start null.
 */
package com.valvator.androidmpos.model.request;

class SaveDamageImagesBase64Request {

    private Integer aiZipUserId;
    private Integer aiLaneActivityKey;
    private Integer aiPictureNumber;
    private String asXactionID;
    private String asFileName;
    private String abImageStream;
    private String asPictureTime;

    public SaveDamageImagesBase64Request() {
    }
}
