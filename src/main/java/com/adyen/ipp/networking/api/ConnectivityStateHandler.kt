/*
 * Exposes connectivity as a StateFlow, which always holds a current ConnectionState and hands it
 * to each new collector. The sealed ConnectionState has four cases: connected, disconnected, an
 * error code from the server, or an IOException when the server is unreachable.
 */
package com.adyen.ipp.networking.api

import java.io.IOException
import kotlinx.coroutines.flow.StateFlow

public interface ConnectivityStateHandler {

    public val state: StateFlow<ConnectionState>

    public sealed interface ConnectionState {

        public data object Connected : ConnectionState

        public data object Disconnected : ConnectionState

        /**
         * Server responded with an error code.
         */
        public data class ServerError(
            public val code: Int,
        ) : ConnectionState

        /**
         * Server is unreachable, got io exception.
         */
        public data class Unreachable(
            public val reason: IOException,
        ) : ConnectionState
    }
}
