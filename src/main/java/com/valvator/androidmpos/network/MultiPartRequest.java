/*
 * Sends a multipart form body as a Volley POST and parses the JSON reply into the caller's class.
 * Volley calls getHeaders, getBodyContentType and getBody while it sends, and all three read the
 * same FormDataRequest, so its entity must stay unchanged until the request ends.
 * parseNetworkResponse turns the reply into a success or a ParseError; Volley then calls
 * deliverResponse or deliverError, which by default run on the main thread and pass the request
 * tag to the listeners.
 */
package com.valvator.androidmpos.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.imaging.FormDataRequest;
import com.valvator.androidmpos.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley POST that uploads the multipart body of a FormDataRequest (an image or a log file) with
 * its headers, and turns the JSON reply into clazz with Gson. Both listeners receive the request
 * tag, as with NetworkRequest.
 */
public class MultiPartRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final SuccessListener<T> successListener;
    private final VolleyErrorListener errorListener;
    private final FormDataRequest formDataRequest;

    public MultiPartRequest(String url, Class<T> clazz, boolean shouldCache,
                            SuccessListener<T> successListener, VolleyErrorListener errorListener,
                            FormDataRequest formDataRequest) {
        // Volley's own error listener is null because errors go through the overridden
        // deliverError, which calls the tagged errorListener instead.
        super(Method.POST, url, null);
        setShouldCache(shouldCache);
        this.clazz = clazz;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.formDataRequest = formDataRequest;
        // Sets a 60000 ms timeout; with -1 retries the retry count is over the limit after the
        // first failure, so the upload is sent only once.
        setRetryPolicy(new CustomReTryPolicy(60000, -1, 0.0f));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers from FormDataRequest replace Volley's defaults entirely; only when it returns
        // null is the base method used.
        Map<String, String> headers = formDataRequest.getHeader();
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        // Taken from the entity so the multipart boundary in the Content-Type matches the body
        // written by getBody.
        return formDataRequest.getEntity().getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // The entity is written to memory, so the whole upload is held in one byte array
            // before it is sent.
            formDataRequest.getEntity().writeTo(bos);
        } catch (IOException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "100 - Network connection errors", Log.getStackTraceString(e), true);
            // AuthFailureError is the one checked exception getBody may throw, so the write
            // failure fails the request and reaches deliverError instead of sending an empty body.
            throw new AuthFailureError("multipart body could not be written", e);
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The session cookie check runs on each reply before parsing, including replies that
            // then fail to parse.
            MposApp.getInstance().checkSessionCookie(response.headers);
            // The charset comes from the Content-Type header, and UTF-8 is used when the header
            // gives none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Gson returns null for an empty body, which reaches the success listener as a null
            // response.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // Only encoding and JSON syntax failures are turned into a ParseError here; other
            // exceptions are not caught.
            Utils.addExceptionToLocalTable(e.getMessage(), "107 - Error in parsing network response", Log.getStackTraceString(e), true);
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener the parsed reply is dropped.
        if (successListener != null)
            successListener.onResponse(getTag(), response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null)
            errorListener.onErrorResponse(getTag(), error);
    }
}
