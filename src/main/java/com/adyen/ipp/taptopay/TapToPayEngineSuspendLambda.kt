/*
 * A suspend lambda capturing the engine and a coroutine scope, with create, invoke and
 * invokeSuspend in native code. The three constructor arguments go to a native builder. The Value
 * in slot 1 gives the arity through i and slot 3 gives the completion; slots 0 and 2 are not read
 * in Kotlin. The init block then passes the array and this to a native applier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.engine.TapToPayEngine
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class TapToPayEngineSuspendLambda private constructor(
  @JvmField val engine: TapToPayEngine,
  @JvmField val scope: CoroutineScope,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  constructor(
    engine: TapToPayEngine,
    scope: CoroutineScope,
    completion: Continuation<Any?>?
  ) : this(engine, scope, `$ipp_pttp$B1950368e`(engine, scope, completion))

  /**
   * Unlike most lambdas here, this one has a label field but no result field.
   */
  @JvmField
  var label: Int = 0

  init {
    `$ipp_pttp$E1950368e`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-426996487)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B1950368e`(
      engine: TapToPayEngine,
      scope: CoroutineScope,
      completion: Continuation<Any?>?
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E1950368e`(target: Any?, values: Any?)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(first: Any?, second: Any?): Any?

  override external fun invokeSuspend(value: Result<Any?>): Any?
}
