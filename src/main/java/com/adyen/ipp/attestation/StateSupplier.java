package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

/**
 * Fills a container (MonotonicClock::a); ContainerScopedProvider holds one.
 */
public interface StateSupplier {
    void a(Container container);
}
