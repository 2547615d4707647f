/*
 * Carries only the ExperimentalSerializationApi opt-in marker, so users must opt in.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.ExperimentalSerializationApi;

@ExperimentalSerializationApi
public final class SerializationOptInHolderB {
}
