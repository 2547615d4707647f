/*
 * Defines an internal suspend lambda that captures a TapToPayProcessor and carries its own result,
 * label and taptopay fields, with its setup and all three overridden bodies supplied by native
 * code from ipp_pttp. The native setup call runs first, the superclass reads setup slots 1 and 2,
 * the three field initializers run, and the init block then gets the instance and array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.mvi.TapToPayProcessor
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TapToPayProcessorLambda private constructor(
  @JvmField val taptopayProcessor: TapToPayProcessor,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var result: Any? = null

  @JvmField
  var label = 0

  @JvmField
  var taptopay: Any? = null

  // The superclass arguments are produced by the native setup.
  constructor(taptopayProcessor: TapToPayProcessor, completion: Continuation<*>?) :
    this(taptopayProcessor, `$ipp_pttp$B8ee5585d`(taptopayProcessor, completion))

  /**
   * Kept below all three fields so their defaults cannot overwrite values stored here.
   */
  init {
    `$ipp_pttp$E8ee5585d`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(23991755)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B8ee5585d`(processor: TapToPayProcessor, completion: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E8ee5585d`(instance: Any?, setup: Any?)
  }
}
