/*
 * Implements Check over eight collaborators, including a SettingsStore, SessionHandler,
 * AttestationDataKeyManager, Json and Logger. The constructor passes all of them to a native
 * builder, and the native initializer then fills the fields from the returned array.
 * TimestampCheckLambda takes this instance as its owner, and process, isSupported and getName are
 * native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.api.automation.AutomationEventManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.attestation.AttestationDataKeyManager
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.Json

class PaymentSessionManager(
  isSandboxed: Boolean,
  settingsStore: SettingsStore,
  handler: SessionHandler,
  keyManager: AttestationDataKeyManager,
  json: Json,
  logger: Logger,
  paymentConfig: PaymentConfig,
  eventManager: AutomationEventManager,
) : Check {
  /**
   * Each field here is null, or false for isSandboxed, until the native initializer in init runs.
   */
  @JvmField var keyManager: AttestationDataKeyManager? = null

  @JvmField var logger: Logger? = null

  @JvmField var settingsStore: SettingsStore? = null

  @JvmField var eventManager: AutomationEventManager? = null

  @JvmField var json: Json? = null

  @JvmField var paymentConfig: PaymentConfig? = null

  @JvmField var handler: SessionHandler? = null

  @JvmField var isSandboxed: Boolean = false

  /**
   * This block must stay after every field declaration, because Kotlin runs initializers top to
   * bottom. A field declared below it would be reset to its default after the native initializer
   * had set it.
   */
  init {
    // Fields are populated by the native initializer
    val args = `$ipp_maa$B7c05493b`(
      isSandboxed, settingsStore, handler, keyManager, json, logger, paymentConfig, eventManager,
    )
    `$ipp_maa$E7c05493b`(this, args)
  }

  /**
   * This has the shape of a compiled suspend function: the caller's continuation is passed in, and
   * the Any? return carries either the result or a suspension marker.
   */
  external override fun process(input: CheckInput, continuation: ContinuationImpl): Any?

  external override fun isSupported(checkout: CheckoutPosService): Boolean?

  external override fun getName(): String

  companion object {
    init {
      Loader.l(650151696)
    }

    @JvmStatic
    private external fun `$ipp_maa$B7c05493b`(
      isSandboxed: Boolean,
      settingsStore: SettingsStore,
      handler: SessionHandler,
      keyManager: AttestationDataKeyManager,
      json: Json,
      logger: Logger,
      paymentConfig: PaymentConfig,
      eventManager: AutomationEventManager,
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_maa$E7c05493b`(instance: Any?, args: Any?)
  }
}
