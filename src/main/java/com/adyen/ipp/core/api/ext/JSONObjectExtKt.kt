/*
 * Pretty-prints a JSON object with four-space indentation.
 */
package com.adyen.ipp.core.api.ext

import org.json.JSONObject

fun JSONObject.toReadableString(): String = toString(4)
