package com.prinevia.api.v5;

/**
 * A callback interface to retrieve asynchronous callbacks
 * 
 */
@SuppressWarnings("unused")
public interface ZDefendUrlClassificationCallback
{
    /** The method to call with the result of the ZDefend URL classification
     * 
     * @param res the user-friendly version of a ZDefend URL result
     * @param error an Exception with the error, or null for success
     */
    void onUrlClassificationResult(ZDefendUrlClassificationResult res, Exception error);
}
