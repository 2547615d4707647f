/*
 * Creates a PaymentViewModel when the AndroidX initializer factory calls invoke with
 * CreationExtras. It first builds a SavedStateHandle from the extras. It then looks up six
 * dependencies in the held container, in a fixed order, each by Kotlin class with the same name
 * argument and the Downwards direction. A dependency that is not found stops construction at once
 * with an IllegalStateException naming that class, and the remaining lookups are skipped. The
 * resolved values go to the PaymentViewModel constructor along with a coroutine scope built on the
 * dispatcher provider.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.adyen.ipp.api.internal.kiosk.GetKioskModeScaleFactorUseCase;
import com.adyen.ipp.api.internal.kiosk.KioskModeManager;
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel;
import com.adyen.ipp.api.internal.ui.viewmodel.DefaultViewModelCoroutineScope;
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper;
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The container is fixed at construction and read on every invoke, so each call repeats all six
 * lookups and builds a new PaymentViewModel.
 */
public final class PaymentViewModelInitializer implements Function1 {
    public final Container container;

    public PaymentViewModelInitializer(Container container) {
        super();
        this.container = container;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument must be CreationExtras. createSavedStateHandle needs the saved-state
        // registry owner, ViewModelStore owner and ViewModel key entries in those extras, and
        // throws if they are absent.
        CreationExtras creationExtras = (CreationExtras) argument;
        SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
        Container container = this.container;
        KClass clazz = Reflection.getOrCreateKotlinClass(KioskModeManager.class);
        // Every lookup below uses this same Downwards direction and the same name argument.
        Container.Direction.Downwards direction = Container.Direction.Downwards.INSTANCE;
        Object kioskModeDependency = ContainerKt.provideDependency(container, clazz, "", direction);
        // A null result is fatal. The message is built by ClassNameBuilder with the requested
        // class placed between the two text parts, and it points to provideNullable when the
        // binding sits in a parent container.
        if (kioskModeDependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(KioskModeManager.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // The cast relies on the container binding this exact type; an object of another type
        // would fail here with ClassCastException.
        KioskModeManager kioskMode = (KioskModeManager) kioskModeDependency;
        // The same resolve, throw-on-null and cast pattern repeats for each type. The lookup order
        // decides which missing binding is reported when several are absent.
        Object scaleFactorDependency = ContainerKt.provideDependency(this.container, Reflection.getOrCreateKotlinClass(GetKioskModeScaleFactorUseCase.class), "", direction);
        if (scaleFactorDependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(GetKioskModeScaleFactorUseCase.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        GetKioskModeScaleFactorUseCase onGetKioskModeScaleFactorUseCase = (GetKioskModeScaleFactorUseCase) scaleFactorDependency;
        // Third lookup; the trace-parent helper becomes the fourth constructor argument.
        Object traceParentDependency = ContainerKt.provideDependency(this.container, Reflection.getOrCreateKotlinClass(TraceParentPspReferenceRepositoryHelper.class), "", direction);
        if (traceParentDependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(TraceParentPspReferenceRepositoryHelper.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        TraceParentPspReferenceRepositoryHelper traceParentPspReferenceRepositoryInternalHelper = (TraceParentPspReferenceRepositoryHelper) traceParentDependency;
        Object loggerDependency = ContainerKt.provideDependency(this.container, Reflection.getOrCreateKotlinClass(Logger.class), "", direction);
        if (loggerDependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(Logger.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        Logger iPPLogger = (Logger) loggerDependency;
        Object showPinDependency = ContainerKt.provideDependency(this.container, Reflection.getOrCreateKotlinClass(ShowPinHelper.class), "", direction);
        if (showPinDependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(ShowPinHelper.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        ShowPinHelper showPinHelper = (ShowPinHelper) showPinDependency;
        // Last lookup. Its result is cast only at the constructor call, where the same instance
        // feeds two arguments.
        Object dispatcherDependency = ContainerKt.provideDependency(this.container, Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider.class), "", direction);
        if (dispatcherDependency == null) {
            throw new IllegalStateException(ClassNameBuilder.buildMessage(CoroutineDispatcherProvider.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead."));
        }
        // The argument order differs from the lookup order, since the logger comes after the
        // show-PIN helper. The eighth parameter is given its declared default, a
        // DefaultViewModelCoroutineScope on the same dispatcher provider.
        return new PaymentViewModel(
                savedStateHandle,
                kioskMode,
                onGetKioskModeScaleFactorUseCase,
                traceParentPspReferenceRepositoryInternalHelper,
                showPinHelper,
                iPPLogger,
                (CoroutineDispatcherProvider) dispatcherDependency,
                new DefaultViewModelCoroutineScope((CoroutineDispatcherProvider) dispatcherDependency));
    }
}
