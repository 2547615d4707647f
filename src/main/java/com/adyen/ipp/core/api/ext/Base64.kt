/*
 * Wraps a string as an inline Base64 value without validating it.
 */
package com.adyen.ipp.core.api.ext

import kotlin.io.encoding.ExperimentalEncodingApi

@JvmInline
value class Base64 @OptIn(ExperimentalEncodingApi::class) @InternalBase64 constructor(
  internal val value: String = "",
) {

}
