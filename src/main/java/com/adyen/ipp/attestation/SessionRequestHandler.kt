/*
 * Implements SessionHandler over a PosApiClient and a Logger. The native initializer sets both
 * fields from a builder's array, and handle, which takes a Request2 and the caller's continuation,
 * is native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.logging.api.Logger
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionRequestHandler(service: PosApiClient, logger: Logger) : SessionHandler {
  @JvmField public var service: PosApiClient? = null

  @JvmField public var logger: Logger? = null

  /**
   * This block stays below both fields so their null defaults are applied before the native
   * initializer assigns them.
   */
  init {
    // Fields are populated by the native initializer
    val args = `$ipp_maa$B87afb0d3`(service, logger)
    `$ipp_maa$E87afb0d3`(this, args)
  }

  external fun handle(request: Request2, continuation: ContinuationImpl): Any?

  companion object {
    init {
      Loader.l(841851582)
    }

    @JvmStatic
    private external fun `$ipp_maa$B87afb0d3`(service: PosApiClient, logger: Logger): Array<Any?>

    @JvmStatic
    private external fun `$ipp_maa$E87afb0d3`(instance: Any?, args: Any?)
  }
}
