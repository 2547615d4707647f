/*
 * Checks the companion's base serializer in both directions: an outgoing event is written with its
 * name and its properties, and incoming JSON is read into the subclass that its name field picks.
 */
package com.adyen.ipp.core.api.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kotlinx.serialization.json.Json;

public class AutomationEventTest {
    @Test
    public void theBaseSerializerWritesAndReadsEventsByName() {
        assertEquals("{\"name\":\"CurrencyCodeUpdated\",\"properties\":{\"currencyCode\":\"EUR\"}}",
                Json.Default.encodeToString(AutomationEvent.Companion.serializer(),
                        new AutomationEvent.OutgoingEvent.CurrencyCodeUpdatedEvent("EUR")));
        // The description field is accepted on input, although the outgoing form written above
        // carries none.
        assertTrue(Json.Default.decodeFromString(AutomationEvent.Companion.serializer(),
                "{\"name\":\"UpdateCurrencyCode\",\"description\":\"d\",\"properties\":{\"currencyCode\":\"EUR\"}}")
                instanceof AutomationEvent.IncomingEvent.UpdateCurrencyCodeEvent);
    }
}
