/*
 * Implements Check around an AttestationService. The constructor hands the service to a native
 * builder, the native initializer sets config from the returned array, and isSupported, process
 * and getName are native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentMethodHandler(config: AttestationService) : Check {
  @JvmField public var config: AttestationService? = null

  /**
   * This block stays below config because Kotlin runs initializers in order, so config's null
   * default is applied first and cannot overwrite the native assignment.
   */
  init {
    // Fields are populated by the native initializer
    val args = `$ipp_maa$B6f6921d8`(config)
    `$ipp_maa$E6f6921d8`(this, args)
  }

  external override fun isSupported(checkout: CheckoutPosService): Boolean?

  external override fun process(input: CheckInput, continuation: ContinuationImpl): Any?

  external override fun getName(): String

  companion object {
    init {
      Loader.l(-8155022)
    }

    @JvmStatic
    private external fun `$ipp_maa$B6f6921d8`(config: AttestationService): Array<Any?>

    @JvmStatic
    private external fun `$ipp_maa$E6f6921d8`(instance: Any?, args: Any?)
  }
}
