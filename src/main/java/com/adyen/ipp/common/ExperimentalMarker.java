/*
 * Empty class whose only content is the ExperimentalSerializationApi annotation.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.ExperimentalSerializationApi;

@ExperimentalSerializationApi
public final class ExperimentalMarker {
}
