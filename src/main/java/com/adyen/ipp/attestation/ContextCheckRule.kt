/*
 * A CheckRule whose answers come from native code. It holds a ThreatGateway and a Logger, which
 * reach their fields through `$ipp_maa$B6ed44e70` and `$ipp_maa$E6ed44e70` rather than by direct
 * assignment. It offers a direct Boolean? check and a continuation-taking check over
 * PipelineContext, plus a native name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.logging.api.Logger
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextCheckRule(
    gateway: ThreatGateway,
    logger: Logger,
) : CheckRule {

    @JvmField
    var gateway: ThreatGateway? = null

    @JvmField
    var logger: Logger? = null

    init {
        // Native code prepares the state and fills in the fields.
        val state = `$ipp_maa$B6ed44e70`(gateway, logger)
        `$ipp_maa$E6ed44e70`(this, state)
    }

    /**
     * The Boolean? type lets this return null, so callers must handle null apart from true and
     * false.
     */
    external override fun a(context: PipelineContext): Boolean?

    external override fun a(request: PipelineContext, continuation: ContinuationImpl): Any?

    override val name: String
        external get

    private companion object {
        init {
            Loader.l(1743834089)
        }

        @JvmStatic
        external fun `$ipp_maa$B6ed44e70`(gateway: ThreatGateway, logger: Logger): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E6ed44e70`(target: Any?, state: Any?)
    }
}
