/*
 * Both constructors go through a native builder. Its array gives SuspendLambda the arity in slot 1
 * and the completion in slot 2, and then the native initializer runs. Create, invoke and
 * invokeSuspend are native and keep their progress in label and the I$ and L$ slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import ipp_maa.Value
import java.time.Instant
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda of [PaymentSessionManager] taking an [Instant]; its body is implemented natively.
 */
class TimestampCheckLambda private constructor(
  owner: PaymentSessionManager,
  args: Array<Any?>,
) : SuspendLambda((args[1] as Value).i, args[2] as Continuation<Any?>?),
  Function2<Instant, Continuation<Boolean>, Any?> {
  // Coroutine state slots, read and written by the native implementation
  @JvmField var `I$0`: Int = 0

  @JvmField var `I$1`: Int = 0

  @JvmField var `I$2`: Int = 0

  @JvmField var `I$3`: Int = 0

  @JvmField var `I$4`: Int = 0

  @JvmField var `L$0`: Any? = null

  @JvmField var `L$1`: Any? = null

  @JvmField var `L$10`: Any? = null

  @JvmField var `L$11`: Any? = null

  @JvmField var `L$12`: Any? = null

  @JvmField var `L$2`: Any? = null

  @JvmField var `L$3`: Any? = null

  @JvmField var `L$4`: Any? = null

  @JvmField var `L$5`: Any? = null

  @JvmField var `L$6`: Any? = null

  @JvmField var `L$7`: Any? = null

  @JvmField var `L$8`: Any? = null

  @JvmField var `L$9`: Any? = null

  /**
   * Label starts at 0 for each new instance.
   */
  @JvmField var label: Int = 0

  /**
   * Kotlin runs initializers in declaration order, so this is already set when the init block
   * below calls the native initializer, and that initializer can read it.
   */
  @JvmField val `this$0`: PaymentSessionManager = owner

  // The native code supplies the super constructor arguments
  constructor(owner: PaymentSessionManager, continuation: Continuation<TimestampCheckLambda>) :
    this(owner, `$ipp_maa$Ba9240e60`(owner, continuation))

  init {
    // By this point the superclass is built and every field above holds its initial value.
    `$ipp_maa$Ea9240e60`(this, args)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  /**
   * This follows the suspend calling convention: the Any? return is either the Boolean outcome or
   * a suspension marker.
   */
  external override operator fun invoke(p1: Instant, p2: Continuation<Boolean>): Any?

  public external override fun invokeSuspend(value: Result<Any?>): Any?

  companion object {
    init {
      Loader.l(866579778)
    }

    @JvmStatic
    private external fun `$ipp_maa$Ba9240e60`(owner: PaymentSessionManager, continuation: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_maa$Ea9240e60`(instance: Any?, args: Any?)
  }
}
