@file:JvmName("JsonParserKt")

package com.adyen.ipp.core.json

import nativeio.Loader
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Accessed from native code.
@JvmField
var adyenJsonInstance: Json? = null

val adyenJson: Json
    external get

// Referenced from native code.
private fun getJsonConfigurer(): JsonBuilder.() -> Unit = JsonBuilder::a

external fun JsonBuilder.a()

private external fun `$ipp_c$COI`()

// Loads the native library and runs its initializer.
private val nativeLoaded = run {
    // The library has to be loaded before any external function in this file is called, or the JVM
    // throws UnsatisfiedLinkError.
    System.loadLibrary("ipp_c")
    Loader.l(-535480836)
    `$ipp_c$COI`()
}
