/*
 * Posts a list of unsigned image references to a signing endpoint and hands the signed list back
 * through a Listener. signImages builds the JSON body and takes the endpoint URL and authorization
 * key from DBManager settings. It then sends the request asynchronously on one shared
 * OkHttpClient. Build errors, network failures, bad statuses and parse errors all end in onError.
 */
package com.valvator.androidmpos.activity.fv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.valvator.androidmpos.database.DBManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class FvImageSigningClient {

    /** Settings (HHDataLoad) that name the signing endpoint and its key. */
    private static final String IMAGE_SIGNING_URL = "VisionImageSigningUrl";
    private static final String IMAGE_SIGNING_KEY = "VisionImageSigningKey";
    private static final MediaType JSON = MediaType.parse("application/json");

    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Returns at once, and results arrive later on an OkHttp worker thread rather than the
     * caller's, so a listener that touches the UI must switch threads itself. If building the
     * request throws, for example on a malformed URL setting, onError runs synchronously and no
     * call is made.
     */
    public void signImages(List<String> unsignedImages, Listener listener) {
        try {
            JSONObject body = new JSONObject();
            body.put("unsignedImages", new JSONArray(unsignedImages));

            Request request = new Request.Builder()
                    .url(DBManager.getInstance().getSettingsValue(IMAGE_SIGNING_URL))
                    .header("Content-Type", "application/json")
                    .header("authorization", DBManager.getInstance().getSettingsValue(IMAGE_SIGNING_KEY))
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-success status or a missing body counts as failure. The response is
                    // closed first to release the connection, and the status code goes into the
                    // error message.
                    if (!response.isSuccessful() || response.body() == null) {
                        response.close();
                        listener.onError(new IOException("Image signing failed: " + response.code()));
                        return;
                    }

                    try {
                        JSONObject responseJson = new JSONObject(response.body().string());
                        JSONArray signedJson = responseJson.optJSONArray("signedImages");
                        List<String> signedImages = new ArrayList<>();
                        // A missing signedImages array gives an empty list, not an error. Entries
                        // are read in order by index, with an empty string for an index that holds
                        // no value.
                        if (signedJson != null) {
                            for (int i = 0; i < signedJson.length(); i++) {
                                signedImages.add(signedJson.optString(i, ""));
                            }
                        }
                        listener.onSigned(signedImages);
                    } catch (Exception e) {
                        listener.onError(e);
                    } finally {
                        // Runs whether parsing succeeded or threw, so the body is always released.
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    public interface Listener {
        void onSigned(List<String> signedImages);

        void onError(Throwable error);
    }
}
