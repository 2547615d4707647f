package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.Serializable

/**
 * A kind of device that a terminal configuration applies to. No code here tells kinds apart, so
 * it names none.
 */
@Serializable
enum class DeviceType
