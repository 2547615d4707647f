package com.adyen.ipp.networking;

/**
 * The NetworkError that the fixed failures (auth, timeout, parse, server, unavailable) extend.
 */
public abstract class BaseNetworkError extends NetworkError {
}
