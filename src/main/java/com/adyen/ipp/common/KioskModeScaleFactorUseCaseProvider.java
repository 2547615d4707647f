/*
 * Dependency provider that builds a new GetKioskModeScaleFactorUseCase on every provide() call. It
 * asks the CommonContainer for a SystemSizeManager under an empty name, searching downwards, and
 * passes the result to the use case. If nothing is registered, it throws IllegalStateException
 * instead of returning null, so a missing binding shows up at the first request.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.kiosk.GetKioskModeScaleFactorUseCase;
import com.adyen.ipp.core.api.android.system.SystemSizeManager;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;

import kotlin.jvm.internal.Reflection;

public final class KioskModeScaleFactorUseCaseProvider<T> implements Provider {
    public final CommonContainer scope;

    public KioskModeScaleFactorUseCaseProvider(CommonContainer scope) {
        this.scope = scope;
    }

    @Override
    public final Object provide() {
        Container container = scope;
        // Per the error text below, this lookup covers this container and its children; a manager
        // registered only in a parent container is not found.
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // The Java class is turned into a Kotlin KClass because the container is keyed by KClass
        // plus name.
        Object dependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(SystemSizeManager.class), "", downwards);
        if (dependency == null) {
            // The message is built from the type, a fixed prefix and a suffix that suggests
            // provideNullable() for dependencies held in parent containers.
            String message = ErrorMessageBuilder.buildMessage(SystemSizeManager.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        SystemSizeManager manager = (SystemSizeManager) dependency;
        // Nothing is cached, so two calls give two separate use case objects sharing the resolved
        // manager.
        return new GetKioskModeScaleFactorUseCase(manager);
    }
}
