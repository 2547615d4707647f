/*
 * Chooses the kotlin.io.encoding codec that the encode and decode extensions use. Default
 * tolerates missing padding when decoding, and UrlSafe neither writes nor accepts padding.
 */
package com.adyen.ipp.core.api.ext

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
sealed class Base64Type(@InternalBase64 internal val coder: Base64) {

  object Default : Base64Type(
    Base64.Default.withPadding(
      Base64.PaddingOption.PRESENT_OPTIONAL
    )
  )

  object Mime : Base64Type(Base64.Mime)

  object Pem : Base64Type(Base64.Pem)

  object UrlSafe : Base64Type(
    Base64.UrlSafe.withPadding(
      Base64.PaddingOption.ABSENT
    )
  )
}
