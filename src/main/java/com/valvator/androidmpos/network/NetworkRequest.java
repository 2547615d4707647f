/*
 * A generic Volley request that sends an optional UTF-8 JSON string body and turns the reply into
 * an instance of a given class with Gson. Every constructor turns off caching, stores the
 * listeners, headers and body, and installs a CustomReTryPolicy built from Constants or from a
 * caller's timeout. Volley then reads getHeaders, getBodyContentType and getBody to send the
 * request, and calls parseNetworkResponse with the reply. It then calls deliverResponse on success
 * or deliverError on failure, and both pass the request tag to the listener. Failures are also
 * reported to AnalyticsManager with fields cut to 100 characters.
 */
package com.valvator.androidmpos.network;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class NetworkRequest<T> extends Request<T> {
    private static final String TAG = NetworkRequest.class.getSimpleName();
    /**
     * Each request has its own Gson instance, used only in parseNetworkResponse.
     */
    private final Gson gson = new Gson();
    /**
     * The target type Gson parses the reply into; the AddTransactionDetail branch ignores it.
     */
    private final Class<T> clazz;
    /**
     * May be null when a caller passes null, in which case getHeaders falls back to the base
     * class.
     */
    private final Map<String, String> headers;
    private final SuccessListener<T> successListner;
    private final VolleyErrorListener volleyErrorListener;
    private final String mRequestBody;
    private final String url;

    /**
     * Default encoding for the request body.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Content type for request.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    public NetworkRequest(int method, String url, Class<T> clazz, String requestBody,
                          SuccessListener<T> successListner, VolleyErrorListener errorListner) {
        // Null is passed as the base error listener because errors reach volleyErrorListener
        // through the overridden deliverError instead.
        super(method, url, null);
        setShouldCache(false);
        volleyErrorListener = errorListner;
        this.url = url;
        this.clazz = clazz;
        // Headers come from MposApp.addSessionCookie() rather than from the caller.
        headers = MposApp.getInstance().addSessionCookie();
        this.successListner = successListner;
        mRequestBody = requestBody;
        // Default policy: timeout, retry count and backoff multiplier all come from Constants.
        CustomReTryPolicy mRetryPolicy = new CustomReTryPolicy(Constants.REQUEST_TIMEOUT, Constants.REQUEST_RETRIES, Constants.REQUEST_BACKOFF_MULT);
        setRetryPolicy(mRetryPolicy);
    }

    public NetworkRequest(int method, String url, Class<T> clazz, String requestBody,
                          SuccessListener<T> successListner, VolleyErrorListener errorListner, int timeOutInSecs) {
        super(method, url, null);
        setShouldCache(false);
        volleyErrorListener = errorListner;
        this.url = url;
        this.clazz = clazz;
        headers = MposApp.getInstance().addSessionCookie();
        this.successListner = successListner;
        mRequestBody = requestBody;
        // Seconds become milliseconds, e.g. 30 gives 30000, with the same -1 and 0.0F arguments
        // the other fixed-timeout constructors use.
        CustomReTryPolicy mRetryPolicy = new CustomReTryPolicy(timeOutInSecs * 1000, -1, 0.0F);
        setRetryPolicy(mRetryPolicy);
    }

    public NetworkRequest(int method, String url, Class<T> clazz, String requestBody,
                          SuccessListener<T> successListner,
                          VolleyErrorListener errorListner,
                          boolean overrideTimeOut) {
        super(method, url, null);
        setShouldCache(false);
        volleyErrorListener = errorListner;
        this.url = url;
        this.clazz = clazz;
        headers = MposApp.getInstance().addSessionCookie();
        this.successListner = successListner;
        mRequestBody = requestBody;
        CustomReTryPolicy mRetryPolicy;
        // True picks a fixed 60000 ms policy; false keeps the Constants defaults.
        if (overrideTimeOut)
            mRetryPolicy = new CustomReTryPolicy(60000, -1, 0.0F);
        else
            mRetryPolicy = new CustomReTryPolicy(Constants.REQUEST_TIMEOUT, Constants.REQUEST_RETRIES, Constants.REQUEST_BACKOFF_MULT);
        setRetryPolicy(mRetryPolicy);
    }

    public NetworkRequest(int method, String url,
                          Map<String, String> headers, Class<T> clazz, String requestBody,
                          SuccessListener<T> successListner,
                          VolleyErrorListener errorListner,
                          double timeout) {
        super(method, url, null);
        setShouldCache(false);
        volleyErrorListener = errorListner;
        this.url = url;
        this.clazz = clazz;
        // Caller-supplied headers replace the session-cookie map.
        this.headers = headers;
        this.successListner = successListner;
        mRequestBody = requestBody;
        // Seconds as a double become whole milliseconds; the cast drops any fraction, e.g. 2.5
        // gives 2500 and 1.2345 gives 1234.
        CustomReTryPolicy mRetryPolicy = new CustomReTryPolicy((int) (timeout * 1000), -1, 0.0F);
        setRetryPolicy(mRetryPolicy);
    }

    public NetworkRequest(int method, String url,
                          Map<String, String> headers, Class<T> clazz, String requestBody,
                          SuccessListener<T> successListner,
                          VolleyErrorListener errorListner,
                          int timeoutSeconds) {
        super(method, url, null);
        setShouldCache(false);
        volleyErrorListener = errorListner;
        this.url = url;
        this.clazz = clazz;
        this.headers = headers;
        this.successListner = successListner;
        mRequestBody = requestBody;
        // Int arithmetic: timeouts above 2147483 seconds overflow when multiplied by 1000.
        CustomReTryPolicy mRetryPolicy = new CustomReTryPolicy(timeoutSeconds * 1000, -1, 0.0F);
        setRetryPolicy(mRetryPolicy);
    }

    public NetworkRequest(int method, String url,
                          Map<String, String> headers, Class<T> clazz, String requestBody,
                          SuccessListener<T> successListner,
                          VolleyErrorListener errorListner,
                          boolean overrideTimeout) {
        super(method, url, null);
        setShouldCache(false);
        volleyErrorListener = errorListner;
        this.url = url;
        this.clazz = clazz;
        this.headers = headers;
        this.successListner = successListner;
        mRequestBody = requestBody;
        CustomReTryPolicy mRetryPolicy;
        // Same choice as the boolean constructor without headers: 60000 ms when true, otherwise
        // the Constants defaults.
        if (overrideTimeout)
            mRetryPolicy = new CustomReTryPolicy(60000, -1, 0.0F);
        else
            mRetryPolicy = new CustomReTryPolicy(Constants.REQUEST_TIMEOUT, Constants.REQUEST_RETRIES, Constants.REQUEST_BACKOFF_MULT);
        setRetryPolicy(mRetryPolicy);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Base Request headers are used only when this request was built with null headers.
        if (headers != null)
            return headers;
        else
            return super.getHeaders();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The tag lets one listener tell requests apart; with no listener the error is still
        // logged below.
        if (volleyErrorListener != null)
            volleyErrorListener
                    .onErrorResponse(getTag(), error);

        logError(error);
    }

    private void logError(VolleyError error) {
        // Every string field is capped at 100 characters, e.g. a 250-character message keeps its
        // first 100.
        Bundle params = new Bundle();
        String log = Log.getStackTraceString(error);
        String err = error.getMessage();
        params.putString("api_request_body", getRequestBody());
        params.putString("api_error", err == null ? "" : err.substring(0, Math.min(err.length(), 100)));
        params.putString("api_error_log", log.substring(0, Math.min(log.length(), 100)));
        // The query string is dropped, so "host/api?id=5" is logged as "host/api".
        params.putString("api_url", getUrl().split("\\?")[0]);
        // The tag may be null; it is then logged as null rather than converted.
        params.putString("api_tag", getTag() == null ? null : getTag().toString());
        AnalyticsManager.logNetworkError(params);
    }

    // Bodies of salt and login requests are never logged
    private String getRequestBody() {
        // A case-sensitive substring match, so any URL containing "GetSalt" or "Login" anywhere
        // logs an empty body.
        if (getUrl().contains("GetSalt") || getUrl().contains("Login"))
            return "";
        else if (mRequestBody == null)
            return "";
        return mRequestBody.substring(0, Math.min(mRequestBody.length(), 100));
    }

    @Override
    protected void deliverResponse(T response) {
        // Relies on the response type's toString for the debug log line.
        Log.d(TAG, "deliverResponse: response = " + response);
        if (successListner != null)
            successListner.onResponse(getTag(), response);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {

            // Replies from AddTransactionDetail URLs skip the cookie check and parsing and always
            // succeed with the string "True". It is cast unchecked to T, so requests to that URL
            // need T to be String.
            if (url.contains("AddTransactionDetail")) {
                return Response.success((T) "True", HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // The session cookie is checked against the response headers before the body is
                // parsed.
                MposApp.getInstance().checkSessionCookie(response.headers);
                // The charset comes from the reply's Content-Type header and falls back to utf-8
                // when none is given.
                String json = new String(
                        response.data,
                        HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                // Gson returns null for an empty body, which is then delivered as a successful
                // null response.
                return Response.success(
                        gson.fromJson(json, clazz),
                        HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (UnsupportedEncodingException e) {
            // Both failure kinds are recorded locally under code 107 and become a ParseError,
            // which Volley passes to deliverError.
            Utils.addExceptionToLocalTable(e.getMessage(), "107 - Error in parsing network response", Log.getStackTraceString(e), true);
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "107 - Error in parsing network response", Log.getStackTraceString(e), true);
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getBodyContentType() {
        // Every request declares a JSON body in utf-8, whether or not a body is present.
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body means no bytes are sent.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            // On an encoding failure the error is stored under code 100 and logged, and null is
            // returned, so the request goes out without a body.
            Utils.addExceptionToLocalTable(uee.getMessage(), "100 - Network connection errors", Log.getStackTraceString(uee), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, uee);
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }
}
