/*
 * Dependency provider that builds a KioskModeManagerImpl from a SystemSizeManager, a
 * KioskModeDataSource and a Logger, each resolved from CommonContainer in that order with a
 * Downwards lookup. The first null result throws IllegalStateException naming its type and stops
 * the remaining lookups. CommonContainer registers this provider inside a SingletonProvider and
 * registers the KioskModeDataSource provider beside it in the same container.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.kiosk.KioskModeDataSource;
import com.adyen.ipp.core.api.android.system.SystemSizeManager;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

public final class KioskModeManagerProvider<T> implements Provider {

    public final CommonContainer container;

    public KioskModeManagerProvider(CommonContainer container) {
        this.container = container;
    }

    @Override
    public final Object provide() {
        Container scope = container;
        // SystemSizeManager and Logger are not among the three providers CommonContainer registers
        // itself, so they resolve only if this lookup reaches a container that provides them.
        SystemSizeManager _systemSize = (SystemSizeManager) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(SystemSizeManager.class), "", Container.Direction.Downwards.INSTANCE);
        if (_systemSize == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(SystemSizeManager.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // This resolves through the LocalDataSourceProvider that CommonContainer registers for
        // this type.
        KioskModeDataSource kioskModeDataSourceImpl = (KioskModeDataSource) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(KioskModeDataSource.class), "", Container.Direction.Downwards.INSTANCE);
        if (kioskModeDataSourceImpl == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(KioskModeDataSource.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        Logger logger = (Logger) ContainerKt.provideDependency(scope, Reflection.getOrCreateKotlinClass(Logger.class), "", Container.Direction.Downwards.INSTANCE);
        if (logger == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(Logger.class, new StringBuilder("No provider found for `"), "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // Any caching of the manager comes from the SingletonProvider wrapper, not from this
        // method, which builds a new one on each call.
        return new KioskModeManagerImpl(_systemSize, kioskModeDataSourceImpl, logger);
    }
}
