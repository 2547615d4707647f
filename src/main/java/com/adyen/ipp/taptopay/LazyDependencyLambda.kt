/*
 * Defines a suspend lambda that captures one Lazy and takes both its construction data and its
 * three overridden bodies from native code in ipp_pttp. The secondary constructor is the entry
 * point, and its native call builds the setup array before the superclass constructor runs,
 * because that call is evaluated as an argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.Lazy
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LazyDependencyLambda private constructor(
  @JvmField val dependency1: Lazy<*>,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var result: Any? = null

  // The superclass arguments are produced by the native setup.
  constructor(dependency1: Lazy<*>, completion: Continuation<*>?) :
    this(dependency1, `$ipp_pttp$B4010ece8`(dependency1, completion))

  /**
   * Must stay below the result initializer, or that initializer would run after it and overwrite
   * what was stored.
   */
  init {
    `$ipp_pttp$E4010ece8`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-580157832)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B4010ece8`(dependency: Lazy<*>, completion: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E4010ece8`(instance: Any?, setup: Any?)
  }
}
