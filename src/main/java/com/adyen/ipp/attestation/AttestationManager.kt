/*
 * Holds the collaborators and shared coroutine state for attestation work whose logic runs in
 * native code. The constructor never assigns its fields itself. It passes its four arguments to
 * `$ipp_maa$B157fab84`, then hands the returned array and this instance to `$ipp_maa$E157fab84`.
 * The a and b overloads each take a ContinuationImpl and return Any?, which is the shape of a
 * suspend call. The state flows, the Mutex and the CompletableDeferred belong to one instance, so
 * every call on that instance shares them. Several continuation classes in this package hold a
 * reference back to a manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.model.AttestationTokenWrapper
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json

class AttestationManager(
    repository: ThreatRepository,
    attestationHolder: AttestationHolder,
    json: Json,
    logger: Logger,
) {

    /**
     * Every field starts as null from its initializer. These initializers sit above the init
     * block, so they run first and cannot overwrite what the native call in init writes. Moving a
     * field declaration below init would reset that field to null after setup.
     */
    @JvmField
    var repository: ThreatRepository? = null

    @JvmField
    var attestationHolder: AttestationHolder? = null

    @JvmField
    var json: Json? = null

    @JvmField
    var logger: Logger? = null

    @JvmField
    var mutableAttestationState: MutableStateFlow<*>? = null

    @JvmField
    var attestationStateFlow: StateFlow<*>? = null

    @JvmField
    var lock: Mutex? = null

    @JvmField
    var pendingAttestation: CompletableDeferred<*>? = null

    init {
        // Native code prepares the state and fills in the fields.
        val state = `$ipp_maa$B157fab84`(repository, attestationHolder, json, logger)
        `$ipp_maa$E157fab84`(this, state)
    }

    external fun a(token: AttestationTokenWrapper, continuation: ContinuationImpl): Any?

    external fun a(request: AttestationRequest, continuation: ContinuationImpl): Any?

    external fun a(value: String, continuation: ContinuationImpl): Any?

    external fun a(continuation: ContinuationImpl): Any?

    external fun b(request: AttestationRequest, continuation: ContinuationImpl): Any?

    external fun b(continuation: ContinuationImpl): Any?

    private companion object {
        init {
            // The companion is initialized before the first AttestationManager is constructed.
            // That means this call has run once before init reaches the companion's external
            // functions.
            Loader.l(1905674755)
        }

        @JvmStatic
        external fun `$ipp_maa$B157fab84`(
            repository: ThreatRepository,
            attestationHolder: AttestationHolder,
            json: Json,
            logger: Logger,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E157fab84`(target: Any?, state: Any?)
    }
}
