@file:JvmName("AuthenticationDataValidity")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.authentication.data.AuthenticationData
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toJavaDuration

/**
 * Authentication data is valid until disgracePeriod before it expires.
 */
internal fun isAuthenticationDataValid(data: AuthenticationData, disgracePeriod: Duration): Boolean =
    Instant.now().isBefore(data.expiresAt.minus(disgracePeriod.toJavaDuration()))
