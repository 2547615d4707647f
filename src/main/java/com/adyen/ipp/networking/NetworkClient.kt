/*
 * Implements NetworkClientApi around seven injected collaborators. All request, session and
 * payload handling is native: each method takes a VWrapper request, a SessionRecord or raw bytes,
 * plus a completion, in the shape of a suspending call. The constructor first packs the
 * collaborators natively and then passes that state to a second native call on this instance, so
 * the lateinit fields are ready only after construction returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NetworkClient(
	cache: NetworkCache,
	requestBuilder: RequestBuilder,
	sessionStore: SessionStore,
	cryptoProvider: CryptoProvider2,
	clock: Clock,
	dispatcherProvider: CoroutineDispatcherProvider,
	logger: Logger
) : NetworkClientApi {
	/**
	 * Each of these throws UninitializedPropertyAccessException if it is read before the native
	 * init step has assigned it.
	 */
	lateinit var cache: NetworkCache
	lateinit var requestBuilder: RequestBuilder
	lateinit var sessionStore: SessionStore
	lateinit var cryptoProvider: CryptoProvider2
	lateinit var clock: Clock
	lateinit var dispatcherProvider: CoroutineDispatcherProvider
	lateinit var logger: Logger

    companion object {
        /**
         * Static counterpart that receives the client explicitly, along with a SessionRecord and
         * an extra value; it also returns either a result or the suspension marker.
         */
        @JvmStatic external fun a(client: NetworkClient, record: SessionRecord, value: Any?, completion: ContinuationImpl?): Any?
        @JvmStatic private external fun `$ipp_n$B15e1d600`(cache: NetworkCache, builder: RequestBuilder, sessionStore: SessionStore, cryptoService: CryptoProvider2, clock: Clock, dispatcherProvider: CoroutineDispatcherProvider, logger: Logger): Array<Any?>
        @JvmStatic private external fun `$ipp_n$E15e1d600`(instance: Any?, state: Any?)

        /**
         * Runs when the class is first initialized, before any instance exists, so the library is
         * present for the constructor's native calls.
         */
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1769716545)
        }
    }

    // The native code fills the fields from the packed state
    init {
        val state = `$ipp_n$B15e1d600`(cache, requestBuilder, sessionStore, cryptoProvider, clock, dispatcherProvider, logger)
        `$ipp_n$E15e1d600`(this, state)
    }

    /**
     * The overloads differ only in parameter types, so the static type of each argument (VWrapper,
     * SessionRecord, ByteArray, ApiResponse or String) decides which one is called.
     */
    external fun a(request: VWrapper, completion: ContinuationImpl?): Any?
    external fun a(request: VWrapper, response: ApiResponse, completion: ContinuationImpl?): Any?
    external fun a(request: VWrapper, payload: ByteArray, completion: ContinuationImpl?): Any?
    external fun a(record: SessionRecord, completion: ContinuationImpl?): Any?
    external fun a(record: SessionRecord, input: String, completion: ContinuationImpl?): Any?
    external fun b(request: VWrapper, payload: ByteArray, completion: ContinuationImpl?): Any?
    external fun b(record: SessionRecord, token: String, completion: ContinuationImpl?): Any?
    external fun a(data: ByteArray, completion: ContinuationImpl?): Any?
}
