package com.telvitia.zcpaymentapi;

import java.util.Map;

/**
 * <code>IPayResultsBase</code> is the base interface for request results.
 * <p>
 * The results are kept as a set of named parameters.
 */
public interface IPayResultsBase {

    /**
     * Returns the request type this object belongs to.
     *
     * @return The request type that this response belongs to.
     */
    public String getRequestType();

    /**
     * Returns the results text.
     *
     * @return The results text.
     */
    public String getResultsText();

    /**
     * Sets the results text of the request.
     *
     * @param text The text to set for the response.
     */
    public void setResultsText(String text);

    /**
     * Returns the results code of the request processing.
     *
     * @return The results code.
     */
    public String getResultsCode();

    /**
     * Sets the results code of the request.
     *
     * @param code The results code to set for the response.
     */
    public void setResultsCode(String code);

    /**
     * Gets the request results parameter with the given name.
     *
     * @param paramName The parameter name to look for.
     * @return The parameter value, when the parameter exists, empty string otherwise.
     */
    public String getResultsParam(String paramName);

    /**
     * Convenience method to add a new request results parameter.
     *
     * @param paramName  The name of the parameter to add.
     * @param paramValue The value of the parameter to add.
     */
    public void addResultsParam(String paramName, String paramValue);

    /**
     * Returns the results from the request processing as a map of all the results parameters.
     *
     * @return The results parameters map.
     */
    public Map<String, String> getResultsParams();

}
