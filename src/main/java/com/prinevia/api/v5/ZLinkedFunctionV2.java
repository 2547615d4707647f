package com.prinevia.api.v5;

/**
 * Callback type used both for activation events and for mitigation events of a registration.
 */
public interface ZLinkedFunctionV2 {

    /**
     * Called when an event for the corresponding linked function occurs.
     *
     * @param event include details about the event that triggered the linked function
     */
    void onEvent(ZLinkedFunctionEvent event);
}
