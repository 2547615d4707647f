/*
 * Declares one native static method, a, which takes a diagnosis request, a provider context and a
 * logger and returns an Object; Loader.l runs once when the class initializes.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.diagnosis.DiagnosisRequest;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

public abstract class DiagnosticsDispatcher {
    static {
        Loader.l(1472420676);
    }

    public static final native Object a(DiagnosisRequest diagnosisRequest, ProviderContext providerContext, Logger logger);
}
