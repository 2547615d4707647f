/*
 * Implements AttestationDataSource with state that native code sets up. The constructor forwards
 * the host-info provider map, the dispatcher provider, HostAppInfo and the logger to
 * `$ipp_maa$B4160fae3`. It then gives the resulting array and this instance to
 * `$ipp_maa$E4160fae3`. The only operation, the list-taking a override, is continuation-based and
 * returns Any?. The two maps and requestState live on the instance, so successive calls share
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.api.android.HostAppInfo
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AttestationRepository(
    hostInfoProviders: Map<*, *>,
    coroutineDispatchers: CoroutineDispatcherProvider,
    hostAppInfo: HostAppInfo,
    logger: Logger,
) : AttestationDataSource {

    @JvmField
    var hostInfoProviders: Map<*, *>? = null

    @JvmField
    var coroutineDispatchers: CoroutineDispatcherProvider? = null

    @JvmField
    var hostAppInfo: HostAppInfo? = null

    @JvmField
    var logger: Logger? = null

    /**
     * LinkedHashMap keeps insertion order, so iterating cache or pendingRequests visits entries in
     * the order they were added.
     */
    @JvmField
    var cache: LinkedHashMap<*, *>? = null

    @JvmField
    var pendingRequests: LinkedHashMap<*, *>? = null

    @JvmField
    var requestState: AttestationRequestState? = null

    init {
        // Native code prepares the state and fills in the fields.
        val state = `$ipp_maa$B4160fae3`(hostInfoProviders, coroutineDispatchers, hostAppInfo, logger)
        `$ipp_maa$E4160fae3`(this, state)
    }

    external override fun a(items: List<*>, continuation: ContinuationImpl): Any?

    private companion object {
        init {
            Loader.l(1461539528)
        }

        @JvmStatic
        external fun `$ipp_maa$B4160fae3`(
            hostInfoProviders: Map<*, *>,
            coroutineDispatchers: CoroutineDispatcherProvider,
            hostAppInfo: HostAppInfo,
            logger: Logger,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E4160fae3`(target: Any?, state: Any?)
    }
}
