package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.configuration.DeviceEnablementRemoteDataSource
import com.adyen.ipp.api.internal.configuration.KeyLoadingRemoteDataSource
import com.adyen.ipp.common.ApiMarker
import com.adyen.ipp.common.KtorSoftPosConfigApi
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provide
import com.adyen.ipp.networking.api.authentication.AuthenticationContainer

/**
 * The payment API's remote services: one SoftPOS configuration API, which serves the
 * configuration (as ApiMarker), key loading and device enablement, built on what the networking
 * containers below provide.
 */
object NetworkContainer : Container(setOf(AuthenticationContainer)) {
    init {
        val configApiProvider = SingletonProvider(Provider<KtorSoftPosConfigApi> {
            with(ProviderScope(this@NetworkContainer)) {
                KtorSoftPosConfigApi(provide(), provide(), provide())
            }
        })
        putProvider(ApiMarker::class, "", configApiProvider)
        putProvider(KeyLoadingRemoteDataSource::class, "", configApiProvider)
        putProvider(DeviceEnablementRemoteDataSource::class, "", configApiProvider)
    }
}
