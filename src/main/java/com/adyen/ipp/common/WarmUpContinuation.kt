/*
 * Delegates straight to WarmUpManagerImpl.warmUp and returns whatever it returns.
 */
package com.adyen.ipp.common

internal class WarmUpContinuation(private val manager: WarmUpManagerImpl) {
    suspend fun invokeSuspend() = manager.warmUp()
}
