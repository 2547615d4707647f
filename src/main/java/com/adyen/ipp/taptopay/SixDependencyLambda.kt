/*
 * Defines a suspend lambda that captures six Lazy values and takes its construction data and all
 * three overridden bodies from native code in ipp_pttp. The six values go to the native setup call
 * along with the completion, and then the init block passes the resulting array and the instance
 * back. The label and result fields sit above the init block, so their initializers run before it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.Lazy
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reads the completion from setup slot 7, not slot 2 as in the one-dependency lambdas, and Kotlin
 * does not read slots 2 to 6 here.
 */
class SixDependencyLambda private constructor(
  @JvmField val resolver1: Lazy<*>,
  @JvmField val resolver2: Lazy<*>,
  @JvmField val resolver3: Lazy<*>,
  @JvmField val resolver4: Lazy<*>,
  @JvmField val resolver5: Lazy<*>,
  @JvmField val resolver6: Lazy<*>,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[7] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var label = 0

  @JvmField
  var result: Any? = null

  // The superclass arguments are produced by the native setup.
  constructor(
    resolver1: Lazy<*>,
    resolver2: Lazy<*>,
    resolver3: Lazy<*>,
    resolver4: Lazy<*>,
    resolver5: Lazy<*>,
    resolver6: Lazy<*>,
    completion: Continuation<*>?,
  ) : this(
    resolver1, resolver2, resolver3, resolver4, resolver5, resolver6,
    `$ipp_pttp$B9f05d92d`(resolver1, resolver2, resolver3, resolver4, resolver5, resolver6, completion),
  )

  init {
    `$ipp_pttp$E9f05d92d`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-700037033)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B9f05d92d`(
      resolver1: Lazy<*>,
      resolver2: Lazy<*>,
      resolver3: Lazy<*>,
      resolver4: Lazy<*>,
      resolver5: Lazy<*>,
      resolver6: Lazy<*>,
      completion: Continuation<*>?,
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E9f05d92d`(instance: Any?, setup: Any?)
  }
}
