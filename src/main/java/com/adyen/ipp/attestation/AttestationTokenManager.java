/*
 * Keeps the current token state in an AtomicReference and builds UnaryOperator lambdas over
 * AttestationTokenHolder, each forwarding to a static native transform that maps one holder to a
 * new one. One operator stores a given token, two take only the holder, and one also needs the
 * manager, a TokenReader and a token. Instance methods lease a token, read a Long through a
 * TokenReader, and run two argument-less actions.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.maa.api.AttestationTokenLease;
import com.adyen.ipp.maa.api.model.AttestationTokenWrapper;

import ipp_maa.Loader;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

public final class AttestationTokenManager implements Tag2 {
    /**
     * Raw reference: the operators cast what they receive to AttestationTokenHolder, so any other
     * object stored here throws ClassCastException once an operator is applied to it.
     */
    public AtomicReference tokenRef;

    static {
        Loader.l(434568462);
    }

    private static native Object[] $ipp_maa$B3dd12718();

    /**
     * The token is captured when the operator is built, not when it runs, so every apply uses that
     * same token with whatever holder it is given.
     */
    private static UnaryOperator tokenOperator(AttestationTokenWrapper token) {
        return holder -> a(token, (AttestationTokenHolder) holder);
    }

    /**
     * Method reference to the one-argument native a; unlike the factories below, it captures no
     * state.
     */
    private static UnaryOperator<AttestationTokenHolder> refreshOperator() {
        return AttestationTokenManager::a;
    }

    private static UnaryOperator<AttestationTokenHolder> expireOperator() {
        return AttestationTokenManager::b;
    }

    /**
     * Manager, reader and token are fixed at build time; only the holder comes from the caller of
     * apply.
     */
    private static UnaryOperator timestampOperator(AttestationTokenManager manager, TokenReader reader,
            AttestationTokenWrapper token) {
        return holder -> a(manager, reader, token, (AttestationTokenHolder) holder);
    }

    private static native void $ipp_maa$E3dd12718(Object target, Object values);

    public AttestationTokenManager() {
        Object[] values = $ipp_maa$B3dd12718();
        $ipp_maa$E3dd12718(this, values);
    }

    public static final native AttestationTokenHolder a(AttestationTokenWrapper token, AttestationTokenHolder holder);

    public static final native AttestationTokenHolder a(AttestationTokenHolder holder);

    public static final native AttestationTokenHolder a(AttestationTokenManager manager, TokenReader reader,
            AttestationTokenWrapper token, AttestationTokenHolder holder);

    public static final native AttestationTokenHolder b(AttestationTokenHolder holder);

    public final native AttestationTokenLease a(AttestationTokenWrapper token);

    public final native Long a(TokenReader reader, AttestationTokenWrapper token);

    public final native void a();

    public final native void b();
}
