/*
 * A one-argument callable reference to a ReferenceTarget. A native builder turns the target into
 * an array whose slots 1 to 6 supply FunctionReferenceImpl's arity, receiver, owner class, name,
 * signature and flags, and invoke is native.
 */
package com.adyen.ipp.attestation

import ipp_maa.Loader
import ipp_maa.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ReferenceFunction private constructor(args: Array<Any?>) : FunctionReferenceImpl(
  (args[1] as Value).i,
  args[2],
  args[3] as Class<*>?,
  args[4] as String?,
  args[5] as String?,
  (args[6] as Value).i,
), Function1<Any?, Any?> {
  // The native code supplies the super constructor arguments
  constructor(target: ReferenceTarget) : this(`$ipp_maa$B71aac9a7`(target))

  init {
    // This runs only after FunctionReferenceImpl has been built from the same array.
    `$ipp_maa$E71aac9a7`(this, args)
  }

  external override fun invoke(p1: Any?): Any?

  companion object {
    init {
      Loader.l(464097179)
    }

    @JvmStatic
    private external fun `$ipp_maa$B71aac9a7`(target: ReferenceTarget): Array<Any?>

    @JvmStatic
    private external fun `$ipp_maa$E71aac9a7`(instance: Any?, args: Any?)
  }
}
