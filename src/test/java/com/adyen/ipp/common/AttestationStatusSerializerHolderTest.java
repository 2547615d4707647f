/*
 * Round-trips an attestation status response through the serializer that the holder supplies,
 * using kotlinx.serialization's default Json.
 */
package com.adyen.ipp.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlinx.serialization.json.Json;

public class AttestationStatusSerializerHolderTest {
    @Test
    public void theSerializerReadsAndWritesTheStatusResponse() {
        AttestationStatusResponse response = Json.Default.decodeFromString(
                new AttestationStatusSerializerHolder().serializer(), "{\"status\":\"FAILED\",\"selfResolvableIssues\":true}");

        // The third field is absent from the JSON and decodes to null, and encoding leaves it out
        // again, so the output text equals the input text.
        assertEquals(new AttestationStatusResponse(AttestationStatus.FAILED, true, null), response);
        assertEquals("{\"status\":\"FAILED\",\"selfResolvableIssues\":true}",
                Json.Default.encodeToString(new AttestationStatusSerializerHolder().serializer(), response));
    }
}
