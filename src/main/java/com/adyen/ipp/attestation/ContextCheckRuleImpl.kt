/*
 * A CheckRule set up like ContextCheckRule but from a ThreatGateway alone, with no logger. Both a
 * overloads and name are native. OwnerContinuation keeps a reference to this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextCheckRuleImpl(
    gateway: ThreatGateway,
) : CheckRule {

    /**
     * The initializer leaves this null; only the native call in init can set it, since no Kotlin
     * line assigns it.
     */
    @JvmField
    var gateway: ThreatGateway? = null

    init {
        // Native code prepares the state and fills in the fields.
        val state = `$ipp_maa$B5866aa91`(gateway)
        `$ipp_maa$E5866aa91`(this, state)
    }

    external override fun a(context: PipelineContext): Boolean?

    external override fun a(request: PipelineContext, continuation: ContinuationImpl): Any?

    override val name: String
        external get

    private companion object {
        init {
            Loader.l(-665659140)
        }

        @JvmStatic
        external fun `$ipp_maa$B5866aa91`(gateway: ThreatGateway): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E5866aa91`(target: Any?, state: Any?)
    }
}
