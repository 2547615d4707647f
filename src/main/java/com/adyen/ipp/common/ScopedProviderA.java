/*
 * A dependency provider that ignores its container and returns a new ResultHolder on every provide
 * call.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

public final class ScopedProviderA<T> implements Provider {

    public final Container scope;

    public ScopedProviderA(Container scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        return new ResultHolder();
    }

}
