// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.CheckoutPosRepository
import com.adyen.ipp.api.internal.payment.model.CheckoutPosError
import com.adyen.ipp.api.internal.payment.model.FirmwareDownloadProgressListener
import com.adyen.ipp.api.internal.payment.model.SafTransactionRequest
import com.adyen.ipp.api.internal.payment.model.SafTransactionResponse
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.api.internal.payment.model.TransactionCancelRequest
import com.adyen.ipp.api.internal.payment.model.TransactionCaptureRequest
import com.adyen.ipp.api.internal.payment.model.TransactionCompleteRequest
import com.adyen.ipp.api.internal.payment.model.TransactionRequest
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.maa.api.AttestationTokenLease
import com.github.michaelbull.result.Result
import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Repository whose CheckoutPosRepository methods are all external suspend functions, so their
 * logic runs in native code; each returns Ok with its payload or Err with a CheckoutPosError.
 */
public class CheckoutPosRepositoryImpl(
  handler: AttestationStateHandler,
  apiClient: CheckoutPosApiClient,
  logger: Logger,
) : CheckoutPosRepository {
  /**
   * Nullable and public so the native setup in init can fill it after the null initializer has
   * run.
   */
  @JvmField
  public var attestationStateHandler: AttestationStateHandler? = null

  @JvmField
  public var apiClient: CheckoutPosApiClient? = null

  @JvmField
  public var logger: Logger? = null

  /**
   * Must stay below the three field declarations: initializers and init blocks run in source
   * order, so a null initializer placed after this block would overwrite what the native call
   * stored.
   */
  init {
    // The fields are assigned by native code.
    val values = `$ipp_pc$B5bd64f0e`(handler, apiClient, logger)
    // The array built from the constructor arguments goes straight to the native setter with this
    // instance as target.
    `$ipp_pc$E5bd64f0e`(this, values)
  }

  public external fun a(block: Function2<Any?, Any?, Any?>, continuation: ContinuationImpl): Any?

  public external override suspend fun downloadFirmware(
    xReferenceKey: String,
    request: FirmwareDownloadProgressListener,
  ): Result<ByteArray, CheckoutPosError>

  /**
   * The return type lets failures come back as Err(CheckoutPosError) instead of a result.
   */
  public external override suspend fun transactionCallback(
    callback: TransactionCallback,
    sessionId: String,
  ): Result<TransactionResult, CheckoutPosError>

  /**
   * Cancel, capture and complete carry no payload on success, so Ok holds Unit.
   */
  public external override suspend fun transactionCancel(
    xterminalId: String,
    request: TransactionCancelRequest,
  ): Result<Unit, CheckoutPosError>

  public external override suspend fun transactionCapture(
    xTerminalId: String,
    request: TransactionCaptureRequest,
  ): Result<Unit, CheckoutPosError>

  public external override suspend fun transactionComplete(
    xterminalId: String,
    request: TransactionCompleteRequest,
  ): Result<Unit, CheckoutPosError>

  /**
   * The only call here that takes an attestation token, passed as a plain String.
   */
  public external override suspend fun transactionSaf(
    xterminalId: String,
    request: SafTransactionRequest,
    attestationToken: String,
  ): Result<SafTransactionResponse, CheckoutPosError>

  /**
   * Takes just the request, with no terminal id argument, unlike cancel, capture, complete and
   * saf.
   */
  public external override suspend fun transactionStart(request: TransactionRequest): Result<TransactionResult, CheckoutPosError>

  public companion object {
    // Runs once when the class is initialized, before any instance is constructed.
    init {
      Loader.l(-324355441)
    }

    // Receives the three constructor arguments and returns the Array that init passes to the
    // setter below.
    @JvmStatic
    private external fun `$ipp_pc$B5bd64f0e`(
      handler: AttestationStateHandler,
      apiClient: CheckoutPosApiClient,
      logger: Logger,
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pc$E5bd64f0e`(target: Any?, values: Any?)

    @JvmStatic
    public external fun a(
      repository: CheckoutPosRepositoryImpl,
      lease: AttestationTokenLease,
      operation: String,
      block: Function2<Any?, Any?, Any?>,
      continuation: ContinuationImpl,
    ): Any?
  }
}
