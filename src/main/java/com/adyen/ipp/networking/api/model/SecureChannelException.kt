/*
 * An IOException whose message and cause are both optional and default to null.
 */
package com.adyen.ipp.networking.api.model

import java.io.IOException

class SecureChannelException(
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
