/*
 * A suspending contract that takes a Ktor TypeInfo and JSON text; JsonTypeInfoDecoder implements
 * it.
 */
package com.adyen.ipp.networking;

import io.ktor.util.reflect.TypeInfo;

import kotlin.coroutines.Continuation;

public interface TypeInfoDecoder {
    Object a(TypeInfo info, String json, Continuation continuation);
}
