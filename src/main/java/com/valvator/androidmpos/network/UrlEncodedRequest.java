/*
 * Sends a Volley request whose body is a string encoded as UTF-8 and labelled as JSON, and turns
 * the response body into an object of the given class with Gson. Volley first calls getHeaders,
 * getBodyContentType and getBody to build the request. It then calls parseNetworkResponse off the
 * main thread, followed by deliverResponse or deliverError, which pass the request's tag and the
 * result to the supplied listeners. Before decoding, the response headers go to the app's
 * session-cookie check. Caching is off, and the retry policy is fixed at construction.
 */
package com.valvator.androidmpos.network;

import android.annotation.SuppressLint;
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
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class UrlEncodedRequest<T> extends Request<T> {

    private static final String TAG = UrlEncodedRequest.class.getSimpleName();
    /**
     * Charset for request.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Sent as the Content-Type of every body this request carries, e.g. "application/json;
     * charset=utf-8".
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final VolleyErrorListener volleyErrorListener;
    private final SuccessListener<T> successListner;
    private final String url;
    private final String mRequestBody;

    // Never cache the response. If setShouldCache(true), we'll strictly follow the server cache-control-headers
    public UrlEncodedRequest(int method, String url, Map<String, String> headers, Class<T> clazz, String requestBody,
                             SuccessListener<T> listener, VolleyErrorListener errorListener, boolean isLongTimeOutNeeded) {
        // Passing null gives the base class no error listener; errors reach the caller only
        // through the overridden deliverError.
        super(method, url, null);

        setShouldCache(false);
        this.volleyErrorListener = errorListener;//error listener
        this.url = url;// the API url
        this.clazz = clazz;// the POJO class which is returned by gson
        this.headers = headers;// the session headers
        this.successListner = listener;// the success listener
        this.mRequestBody = requestBody;// request body string

        // The long path passes 60000, -1 and 0.0 to CustomReTryPolicy, while the normal path reads
        // all three values from Constants.
        if (isLongTimeOutNeeded)
            this.setRetryPolicy(new CustomReTryPolicy(60000, -1, 0.0F));
        else
            this.setRetryPolicy(new CustomReTryPolicy(Constants.REQUEST_TIMEOUT, Constants.REQUEST_RETRIES, Constants.REQUEST_BACKOFF_MULT));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers fall back to Volley's default, which is an empty map.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public void deliverError(VolleyError error) {
        // With no listener, the error is dropped without any callback.
        if (volleyErrorListener != null) {
            volleyErrorListener.onErrorResponse(getTag(), error);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void deliverResponse(T response) {
        // Logs the parsed object through its toString, once per successful response.
        Log.d(TAG, "deliverResponse: response = " + response);
        if (successListner != null) {
            successListner.onResponse(getTag(), response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Runs before decoding, so the session cookie is checked even when the body later
            // fails to parse.
            MposApp.getInstance().checkSessionCookie(response.headers);
            // The charset comes from Content-Type. When none is named, it is decoded as UTF-8, as
            // XmlRequest does.
            String encodedString = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // Gson returns null for an empty body, so an empty response is delivered as a success
            // with a null result.
            return Response.success(
                    gson.fromJson(encodedString, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure kinds are logged to the local exception table under the same label and
            // become a ParseError, which Volley routes to deliverError.
            Utils.addExceptionToLocalTable(e.getMessage(), "107 - Error in parsing network response", Log.getStackTraceString(e), true);
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "107 - Error in parsing network response", Log.getStackTraceString(e), true);
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Returns the content type of the POST or PUT body.
     */
    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    /**
     * Returns the raw POST or PUT body to be sent.
     */
    @Override
    public byte[] getBody() {
        try {
            // A null body means no body bytes are sent.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            Utils.addExceptionToLocalTable(uee.getMessage(), "100 - Network connection errors", Log.getStackTraceString(uee), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, uee);
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            // On an encoding failure the error is logged in three places and the request goes out
            // with no body, instead of failing.
            return null;
        }
    }
}
