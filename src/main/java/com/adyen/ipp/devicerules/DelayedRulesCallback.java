package com.adyen.ipp.devicerules;

/**
 * Gets a message on a topic that ProbeRegistry.listen listens to; reply answers it.
 */
public interface DelayedRulesCallback {
    void onMessage(String topic, String data, OptionsHolder reply);
}
