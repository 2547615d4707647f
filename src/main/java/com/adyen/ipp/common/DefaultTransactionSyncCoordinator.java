/*
 * Transaction sync coordinator that holds a participant set, a logger and a name; construction and
 * both interface methods are native. synchronizeTransactions takes a Continuation and returns
 * Object, the JVM form of a Kotlin suspend function, so a caller may get the coroutine suspension
 * marker instead of a result.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.sync.TransactionSyncCoordinator;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

import java.util.Set;

import kotlin.coroutines.Continuation;

public final class DefaultTransactionSyncCoordinator implements TransactionSyncCoordinator {
    public Logger logger;
    public Set participants;
    public String name;

    static {
        Loader.l(-1579291211);
    }

    private static native Object[] $ipp_pc$B4b133d66(Set participants, Logger logger);

    private static native void $ipp_pc$E4b133d66(Object thiz, Object state);

    public DefaultTransactionSyncCoordinator(Set participants, Logger logger) {
        Object[] state = $ipp_pc$B4b133d66(participants, logger);
        $ipp_pc$E4b133d66(this, state);
    }

    @Override
    public final native String getName();

    @Override
    public final native Object synchronizeTransactions(Continuation continuation);
}
