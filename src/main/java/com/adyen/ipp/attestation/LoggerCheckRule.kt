/*
 * The CheckRule here with the fewest collaborators: only a Logger, routed through
 * `$ipp_maa$B4e196347` and `$ipp_maa$E4e196347` in init. Both a checks and name are native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.logging.api.Logger
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoggerCheckRule(
    logger: Logger,
) : CheckRule {

    @JvmField
    var logger: Logger? = null

    init {
        // Native code prepares the state and fills in the fields.
        val state = `$ipp_maa$B4e196347`(logger)
        `$ipp_maa$E4e196347`(this, state)
    }

    /**
     * Declared Boolean?, so a null result is possible and must be told apart from false.
     */
    external override fun a(context: PipelineContext): Boolean?

    external override fun a(request: PipelineContext, continuation: ContinuationImpl): Any?

    override val name: String
        external get

    private companion object {
        init {
            Loader.l(471568430)
        }

        @JvmStatic
        external fun `$ipp_maa$B4e196347`(logger: Logger): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E4e196347`(target: Any?, state: Any?)
    }
}
