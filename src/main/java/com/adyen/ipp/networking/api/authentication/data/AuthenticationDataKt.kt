/*
 * Adds an isValid extension on AuthenticationData that delegates to isAuthenticationDataValid,
 * with disgracePeriod defaulting to zero.
 */
@file:JvmName("AuthenticationDataKt")

package com.adyen.ipp.networking.api.authentication.data

import com.adyen.ipp.networking.isAuthenticationDataValid
import kotlin.time.Duration

internal fun AuthenticationData.isValid(disgracePeriod: Duration = Duration.ZERO): Boolean =
    isAuthenticationDataValid(this, disgracePeriod)
