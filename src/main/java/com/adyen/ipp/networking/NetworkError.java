package com.adyen.ipp.networking;

/**
 * A failure of a network call; the wrapped-network exceptions carry one as their cause.
 */
public abstract class NetworkError extends Exception {
}
