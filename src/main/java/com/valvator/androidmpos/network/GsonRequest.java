/*
 * Volley request that sends an optional UTF-8 JSON body and parses the JSON reply into an object
 * of the given class with Gson. The first three constructors take headers from MposApp's session
 * cookie. The fourth is always a POST with caller-supplied headers. Each response's headers go
 * back to MposApp.checkSessionCookie before parsing, and the parsed object reaches the success
 * listener through deliverResponse. The constructors differ mainly in caching and in the retry
 * policy they install.
 */
package com.valvator.androidmpos.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private static final String TAG = GsonRequest.class.getSimpleName();

    /**
     * One Gson instance per request, so its default settings decide how JSON keys bind to fields.
     */
    private final Gson gson = new Gson();

    private final Class<T> clazz;
    /**
     * A null map makes getHeaders fall back to Volley's defaults.
     */
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    /**
     * Null means the request carries no body.
     */
    private final String mRequestBody;


    private static final String PROTOCOL_CHARSET = "utf-8";
    private final String url ;

    /** Content type for request. */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * Body-less constructor: caching off, and a retry policy with REQUEST_TIMEOUT, -1 and a zero
     * multiplier.
     */
    public GsonRequest(int method,String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        setShouldCache(false);
        this.headers = MposApp.getInstance().addSessionCookie();
        this.listener = listener;
        this.url = url;

        this.clazz = clazz;
        mRequestBody = null;
        setRetryPolicy(new CustomReTryPolicy(Constants.REQUEST_TIMEOUT, -1, 0.0f));
    }

    /**
     * Same as the first constructor but with a body, and with the retry settings taken from
     * Constants.
     */
    public GsonRequest(int method, String url, Class<T> clazz, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        setShouldCache(false);
        this.url = url;
        this.clazz = clazz;
        this.headers = MposApp.getInstance().addSessionCookie();
        this.listener = listener;
        this.mRequestBody = requestBody;
        setRetryPolicy(new CustomReTryPolicy(Constants.REQUEST_TIMEOUT, Constants.REQUEST_RETRIES, Constants.REQUEST_BACKOFF_MULT));
    }

    /**
     * The caller decides caching; the retry policy is fixed at 60000, -1 and 0.0f, and the URL and
     * body are written to the debug log.
     */
    public GsonRequest(int method, String url, Class<T> clazz, String requestBody, boolean shouldCache,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        Log.d(TAG,"GsonRequest: url = " + url + ", requestbody = " + requestBody + ", class = " + clazz.getSimpleName());
        setShouldCache(shouldCache);
        this.url = url;
        this.clazz = clazz;
        this.headers = MposApp.getInstance().addSessionCookie();
        this.listener = listener;
        this.mRequestBody = requestBody;
        setRetryPolicy(new CustomReTryPolicy(60000, -1, 0.0f));

    }

    /**
     * Always POST; the caller's headers replace the session cookie headers, so nothing is added
     * here.
     */
    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers, String requestBody, boolean shouldCache,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        Log.d(TAG,"GsonRequest: url = " + url + ", requestbody = " + requestBody + ", headers = " + headers);
        setShouldCache(shouldCache);
        this.url = url;
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        this.mRequestBody = requestBody;
        setRetryPolicy(new CustomReTryPolicy(60000, -1, 0.0f));

    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returning the map as-is means the session cookie, or the caller's map, is the whole
        // header set.
        if(null != headers)
            return headers;
        else
            return super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        Log.d(TAG,"deliverResponse: response = " + response);
        // The listener must not be null; Volley calls this only after parseNetworkResponse
        // returned a success.
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Runs before decoding, so the cookie is checked even when the body later fails to
            // parse.
            MposApp.getInstance().checkSessionCookie(response.headers);
            // When the response names no charset, it is decoded as UTF-8, the same as requests
            // are sent.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));

           // With no charset in the headers, the body is decoded as UTF-8. An empty body makes
           // Gson return null, which is still delivered as a success.
           return Response.success( gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both parse failures are recorded locally and surface to the error listener as
            // ParseError.
            Utils.addExceptionToLocalTable(e.getMessage(),"107 - Error in parsing network response", Log.getStackTraceString(e),true);
           return  Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"107 - Error in parsing network response", Log.getStackTraceString(e),true);
            return  Response.error(new ParseError(e));
        }
    }
    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // Always UTF-8, matching the charset named in PROTOCOL_CONTENT_TYPE.
            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            Utils.addExceptionToLocalTable(uee.getMessage(),"100 - Network connection errors", Log.getStackTraceString(uee),true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, uee);
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, "utf-8");
            return null;
        }
    }

}
