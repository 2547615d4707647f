package com.telvitia.zcpaymentapi;

import java.util.Map;

/**
 * <code>IPayRequestBase</code> is the base interface to implement for every request.
 * <p>
 * The request is comprised of a set of parameters describing the request.
 */
public interface IPayRequestBase {

    /**
     * Returns the reference of this request.
     *
     * @return The request reference.
     */
    public String getReference();

    /**
     * Convenience method to add a new request parameter to the request.
     *
     * @param paramName  The name of the parameter to add.
     * @param paramValue The value of the parameter to add.
     */
    public void addRequestParam(String paramName, String paramValue);

    /**
     * Gets the value of a request parameter with the given name.
     *
     * @param paramName The name parameter to look for.
     * @return The parameter value when it exists, otherwise an empty string.
     */
    public String getRequestParam(String paramName);

    /**
     * Gets the request object params map.
     *
     * @return the params map.
     */
    public Map<String, String> getRequestParams();

    /**
     * Gets the request type.
     *
     * @return The request type of this request object.
     */
    public IExtensibleEnum getRequestType();
}
