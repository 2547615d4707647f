package com.adyen.ipp.common;

import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

public final class ScopedProviderA<T> implements Provider {

    public final ScopeHolder scope;

    public ScopedProviderA(ScopeHolder scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        // The resolved container is not used; every call returns a new ResultHolder with no
        // dependencies.
        ProviderScope.constructor_impl(this.scope);
        return new ResultHolder();
    }

}
