/*
 * Predicates that test whether any value, nullable or not, is null.
 */
package com.adyen.ipp.core.api.ext

fun <T: Any?> T.isNull(): Boolean = this == null

fun <T: Any?> T.isNotNull(): Boolean = this != null
