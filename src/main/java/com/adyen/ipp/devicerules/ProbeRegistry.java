package com.adyen.ipp.devicerules;

/**
 * The detection engine's message bus as ProbeFactory gives it: listen to a topic (the handle
 * that unlisten takes back) and submit data to an endpoint, with or without a response callback.
 */
public interface ProbeRegistry {
    LongHolder listen(String whatToListenTo, DelayedRulesCallback listener);

    void unlisten(LongHolder handle);

    void submitForResponse(String endpoint, String data, OptionsHolder responseCallback);
}
