package com.valvator.androidmpos.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valvator.androidmpos.network.xml.XmlResponseParser;

import java.util.Map;

/**
 * Classes extending  this class can post xml request body to generate a response that is xml, this response is
 * parsed back using the parser passed.
 * <p/>
 * If this util is used in the context of {@link com.android.volley.RequestQueue}, then it is highly advised to cancel all requests in {@code Activity#onStop}
 *
 */
public class XmlRequest<T> extends Request<T> {
    private final SuccessListener<T> successListner;

    private final VolleyErrorListener volleyErrorListener;
    private final String xmlRequestBody;
    private final Map<String, String> headers;
    private final XmlResponseParser<T> parser;

    public XmlRequest(int method, String url, Map<String, String> headers, XmlResponseParser<T> parser, String requestBody,
                      SuccessListener<T> listener, VolleyErrorListener errorListener, int retryTime) {
        // A null base listener is passed because errors are routed through deliverError.
        super(method, url, null);
        this.successListner = listener;
        this.volleyErrorListener = errorListener;
        this.xmlRequestBody = requestBody;
        this.headers = headers;
        this.parser = parser;
        // retryTime is given in seconds; for example, 30 becomes 30000.
        this.setRetryPolicy(new CustomReTryPolicy(retryTime * 1000, -1, 0.0F));
    }

    /**
     * Returns the content type of the POST or PUT body.
     */
    @Override
    public String getBodyContentType() {
        return "application/xml; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // With no charset argument this uses the platform default, which is UTF-8 on Android and
        // so matches the declared content type.
        return (xmlRequestBody != null) ? xmlRequestBody.getBytes() : null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers given here replace the base headers. A null map falls back to them.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Falls back to utf-8 when the response names no charset.
            String xmlString = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(parser.parse(xmlString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (successListner != null) {
            successListner.onResponse(getTag(), response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (volleyErrorListener != null)
            volleyErrorListener.onErrorResponse(getTag(), error);
    }
}
