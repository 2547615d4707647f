/*
 * Static helpers that build Check objects from a Container and a Logger, plus factories for Kotlin
 * Function1 lambdas that forward to native actions. Two predicates test a CheckoutPosService. The
 * other factories capture a Container, and sometimes a handler, then cast their single argument to
 * Device or AppState and call the native overload of the same letter. Those actions return Unit,
 * so the lambdas matter only for their effect.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_maa.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CheckActions {
    static {
        Loader.l(-1079160108);
    }

    /**
     * Method reference to the native boolean a(CheckoutPosService); no Java here reads any field
     * of the config.
     */
    private static Function1<CheckoutPosService, Boolean> enabledPredicate() {
        return CheckActions::a;
    }

    private static Function1<CheckoutPosService, Boolean> disabledPredicate() {
        return CheckActions::b;
    }

    /**
     * Container and handler are fixed when the lambda is built. An argument that is not a Device
     * makes the cast throw ClassCastException before the native call.
     */
    private static Function1 registerHandlerAction(Container container, Function1 handler) {
        return device -> a(container, handler, (Device) device);
    }

    /**
     * Mirrors registerHandlerAction but calls the b overload with the same captured pair.
     */
    private static Function1 unregisterHandlerAction(Container container, Function1 handler) {
        return device -> b(container, handler, (Device) device);
    }

    /**
     * Calls the Device overload of a. It differs from registerThreatsAction only in the cast,
     * which picks a different overload of the same letter.
     */
    private static Function1 registerThreatAction(Container container) {
        return device -> a(container, (Device) device);
    }

    /**
     * Casting to AppState selects a(Container, AppState); passing a Device here throws
     * ClassCastException.
     */
    private static Function1 registerThreatsAction(Container container) {
        return state -> a(container, (AppState) state);
    }

    private static Function1 unregisterThreatAction(Container container) {
        return device -> b(container, (Device) device);
    }

    private static Function1 unregisterThreatsAction(Container container) {
        return state -> b(container, (AppState) state);
    }

    /**
     * This factory and the five after it each route a Device to their own native letter, c through
     * h, all with the same Container and Device signature.
     */
    private static Function1 alertThreatAction(Container container) {
        return device -> c(container, (Device) device);
    }

    private static Function1 warnThreatAction(Container container) {
        return device -> d(container, (Device) device);
    }

    private static Function1 noticeThreatAction(Container container) {
        return device -> e(container, (Device) device);
    }

    private static Function1 errorThreatAction(Container container) {
        return device -> f(container, (Device) device);
    }

    private static Function1 infoThreatAction(Container container) {
        return device -> g(container, (Device) device);
    }

    private static Function1 debugThreatAction(Container container) {
        return device -> h(container, (Device) device);
    }

    /**
     * Check factories a through j take the same Container and Logger; which check each returns is
     * decided by the native method.
     */
    public static final native Check a(Container container, Logger logger);

    public static final native Unit a(Container container, AppState state);

    public static final native Unit a(Container container, Device device);

    public static final native Unit a(Container container, Function1 handler, Device device);

    /**
     * Target of enabledPredicate; b below is the target of disabledPredicate. Both see only the
     * config object.
     */
    public static final native boolean a(CheckoutPosService config);

    public static final native Check b(Container container, Logger logger);

    public static final native Unit b(Container container, AppState state);

    public static final native Unit b(Container container, Device device);

    public static final native Unit b(Container container, Function1 handler, Device device);

    public static final native boolean b(CheckoutPosService config);

    public static final native Check c(Container container, Logger logger);

    public static final native Unit c(Container container, Device device);

    public static final native Check d(Container container, Logger logger);

    public static final native Unit d(Container container, Device device);

    public static final native Check e(Container container, Logger logger);

    public static final native Unit e(Container container, Device device);

    public static final native Check f(Container container, Logger logger);

    public static final native Unit f(Container container, Device device);

    public static final native Check g(Container container, Logger logger);

    public static final native Unit g(Container container, Device device);

    public static final native Check h(Container container, Logger logger);

    public static final native Unit h(Container container, Device device);

    public static final native Check i(Container container, Logger logger);

    public static final native Check j(Container container, Logger logger);
}
