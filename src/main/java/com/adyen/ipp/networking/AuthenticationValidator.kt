package com.adyen.ipp.networking

/**
 * Checks an authentication before a request is launched (RequestLauncherContinuation); its calls are native.
 */
interface AuthenticationValidator
