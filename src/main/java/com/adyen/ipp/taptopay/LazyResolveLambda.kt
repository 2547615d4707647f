/*
 * Defines a suspend lambda that captures one Lazy and keeps all its behavior in the ipp_pttp
 * native library. The class's static initialization loads that library, so the library is present
 * before the secondary constructor's native setup call runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.Lazy
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LazyResolveLambda private constructor(
  @JvmField val dependency1: Lazy<*>,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var result: Any? = null

  // The superclass arguments are produced by the native setup.
  constructor(dependency1: Lazy<*>, completion: Continuation<*>?) :
    this(dependency1, `$ipp_pttp$B3e5c1449`(dependency1, completion))

  /**
   * Hands the constructed instance and the setup array back to native code; Kotlin does not read
   * any slot other than 1 and 2.
   */
  init {
    `$ipp_pttp$E3e5c1449`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-125665091)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B3e5c1449`(dependency: Lazy<*>, completion: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E3e5c1449`(instance: Any?, setup: Any?)
  }
}
