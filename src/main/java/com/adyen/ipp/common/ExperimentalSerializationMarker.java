/*
 * Empty class whose only content is the ExperimentalSerializationApi opt-in annotation.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.ExperimentalSerializationApi;

@ExperimentalSerializationApi
public final class ExperimentalSerializationMarker {
}
