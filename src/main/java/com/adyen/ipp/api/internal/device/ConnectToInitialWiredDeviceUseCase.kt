/*
 * Declares one operation with no arguments and no result, called like a function through operator
 * invoke.
 */
package com.adyen.ipp.api.internal.device

internal interface ConnectToInitialWiredDeviceUseCase {
    operator fun invoke()
}
