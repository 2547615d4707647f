package com.adyen.ipp.networking.api.di

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.di.container.LocalDataContainer

/**
 * The container of the secure data (keys, signing), below AuthenticationContainer and
 * ApplicationContainer.
 */
object SecureDataContainer : Container(setOf(LocalDataContainer))
