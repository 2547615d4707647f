package com.adyen.ipp.networking

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.di.container.LocalDataContainer

/**
 * The networking layer's container, below AuthenticationContainer; its lookups reach the local
 * data, logging and core containers.
 */
object NetworkingContainer : Container(setOf(LocalDataContainer))
