/*
 * A suspend lambda capturing the tap-to-pay processor, whose create, invoke and invokeSuspend are
 * native. The public constructor sends the processor and completion to a native builder. The Value
 * in slot 1 gives the SuspendLambda arity through i and slot 2 the completion. The init block
 * passes the array and this to a native applier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.mvi.TapToPayProcessor
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * If slot 1 is not a Value, or the array has fewer than three entries, construction throws before
 * the superclass runs.
 */
internal class TapToPayProcessorSuspendLambda private constructor(
  @JvmField val processor: TapToPayProcessor,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  constructor(
    processor: TapToPayProcessor,
    completion: Continuation<Any?>?
  ) : this(processor, `$ipp_pttp$B89c6ce80`(processor, completion))

  @JvmField
  var result: Any? = null

  init {
    `$ipp_pttp$E89c6ce80`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1652397049)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B89c6ce80`(
      processor: TapToPayProcessor,
      completion: Continuation<Any?>?
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E89c6ce80`(target: Any?, values: Any?)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(first: Any?, second: Any?): Any?

  override external fun invokeSuspend(value: Result<Any?>): Any?
}
