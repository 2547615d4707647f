/*
 * Startup agent contract: the three hooks default to doing nothing, so only name must be
 * implemented.
 */
package com.adyen.ipp.core.api.startup

public interface StartupAgent {
    public fun onStart() {}

    public suspend fun onProcessing() {}

    public fun onStop() {}

    public val name: String
}
