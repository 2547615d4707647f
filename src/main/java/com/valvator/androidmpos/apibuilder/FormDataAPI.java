/*
 * Builds and handles multipart uploads of vehicle images, through a single shared instance.
 * saveVehicleImage returns a request whose success and error listeners are this same object. On
 * success, the request tag is read as a local image id. That id is used to delete the image file
 * from storage and then its database record. On error, only the server's response body is logged.
 */
package com.valvator.androidmpos.apibuilder;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.imaging.FormDataRequest;
import com.valvator.androidmpos.model.response.valet.SaveImageResponse;
import com.valvator.androidmpos.network.MultiPartRequest;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class FormDataAPI implements VolleyErrorListener, SuccessListener {

    /**
     * Created eagerly when the class loads; the private constructor keeps getInstance as the only
     * way to reach it.
     */
    private static FormDataAPI ourInstance = new FormDataAPI();

    public static FormDataAPI getInstance() {
        return ourInstance;
    }

    private FormDataAPI() {
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {

        String statusCode = null;

        // Errors without a network response, such as no connection, skip the logging entirely.
        // Otherwise the response body is decoded as UTF-8 and logged.
        if (error != null && error.networkResponse != null) {

            statusCode = String.valueOf(error.networkResponse.statusCode);

            try {
                String json = new String(error.networkResponse.data, "UTF-8");
                Log.w("vehicleImages error", json);

            } catch (UnsupportedEncodingException e) {
                Log.w("vehicleImages error", e.getMessage());
            }
        }
    }

    public Request saveVehicleImage(FormDataRequest formDataRequest) {
        // The request is only built here, not sent; the caller must queue it. It needs a tag
        // holding the image id for onResponse to work.
        return new MultiPartRequest<>(Utils.getBaseUrl("zSaveDamageImagesWithHeaders"), SaveImageResponse.class, false, this, this, formDataRequest);
    }

    @Override
    public void onResponse(Object tag, Object response) {
        // The tag's text is parsed as the id of the image that was uploaded.
        int imageId = Utils.tryParseInt(tag.toString());
        // The file path must be read before the database row is deleted, because the path comes
        // from that row.
        File file = new File(DBManager.getInstance().getImageUri(imageId));

        //delete file from sd card
        if (file.exists()) {
            file.delete();
        }

        //delete image from given id
        DBManager.getInstance().deleteVehicleImage(imageId);
    }
}
