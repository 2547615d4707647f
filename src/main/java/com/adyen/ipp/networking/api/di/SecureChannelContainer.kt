package com.adyen.ipp.networking.api.di

import com.adyen.ipp.core.di.container.LocalDataContainer
import com.adyen.ipp.core.api.di.Container

/**
 * The container of the secure channel to the payment backend, below IppContainer; no class of
 * this build implements SecureChannelRepository, so it holds no providers of its own yet.
 */
object SecureChannelContainer : Container(setOf(LocalDataContainer))
