/*
 * Builds the single CommonContainer during class initialization, with
 * ApplicationContainer.instance as its only parent. It registers providers for
 * KioskModeDataSource, KioskModeManager and GetKioskModeScaleFactorUseCase.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.kiosk.GetKioskModeScaleFactorUseCase;
import com.adyen.ipp.api.internal.kiosk.KioskModeDataSource;
import com.adyen.ipp.api.internal.kiosk.KioskModeManager;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.SingletonProvider;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

public final class CommonContainer extends Container {
    public static CommonContainer instance;

    static {
        CommonContainer commonContainer = new CommonContainer();
        instance = commonContainer;
        commonContainer.putProvider(Reflection.getOrCreateKotlinClass(KioskModeDataSource.class), "", new LocalDataSourceProvider<>(commonContainer));
        // Only the manager provider is wrapped in SingletonProvider; the data source and
        // scale-factor providers are registered unwrapped.
        commonContainer.putProvider(Reflection.getOrCreateKotlinClass(KioskModeManager.class), "", new SingletonProvider<>(new KioskModeManagerProvider<>(commonContainer)));
        commonContainer.putProvider(Reflection.getOrCreateKotlinClass(GetKioskModeScaleFactorUseCase.class), "", new KioskModeScaleFactorUseCaseProvider<>(commonContainer));
    }

    public CommonContainer() {
        // Reading ApplicationContainer.instance here starts that class's initialization first if
        // it has not already run.
        super(SetsKt.setOf(ApplicationContainer.instance), 0);
    }
}
