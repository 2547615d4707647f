/*
 * Builds a TransactionStatusUseCaseImpl on every provide call from three dependencies resolved in
 * the scope: the payment interface handler, the transaction state handler and the logger. Each is
 * looked up as the unnamed binding with Direction.Downwards and checked for null before the next
 * lookup starts. The first missing type therefore throws IllegalStateException, and the types
 * after it are never requested. The arguments reach the constructor in the same order they were
 * resolved.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.ClassNameBuilder;
import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.ContainerKt;
import com.adyen.ipp.core.api.di.Provider;
import com.adyen.ipp.core.api.di.ProviderScope;
import com.adyen.ipp.core.logging.api.Logger;

import kotlin.jvm.internal.Reflection;

public final class TransactionStatusUseCaseProvider<T> implements Provider<T> {

    /**
     * Container that all three lookups query; provide never stores what it resolves here, so each
     * call looks the dependencies up again.
     */
    public final AppContainer2 scope;

    public TransactionStatusUseCaseProvider(AppContainer2 appContainer2) {
        this.scope = appContainer2;
    }

    @Override // com.adyen.ipp.core.api.di.Provider
    public T provide() {
        Container container = this.scope;
        Container.Direction.Downwards downwards = Container.Direction.Downwards.INSTANCE;
        // The empty name selects the unnamed binding; a binding registered under a name is not
        // matched.
        Object paymentInterfaceDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(PaymentInterfaceHandler.class), "", downwards);
        // A missing handler stops the call at once, and the message built from
        // PaymentInterfaceHandler.class suggests provideNullable() for dependencies that live in
        // parent containers.
        if (paymentInterfaceDependency == null) {
            String message = ClassNameBuilder.buildMessage(PaymentInterfaceHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        PaymentInterfaceHandler paymentInterfaceHandler = (PaymentInterfaceHandler) paymentInterfaceDependency;
        Object stateHandlerDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(TransactionStateHandler.class), "", downwards);
        // Example: with the payment interface handler bound but no state handler, the first lookup
        // succeeds and the call throws here, so Logger is never requested.
        if (stateHandlerDependency == null) {
            String message = ClassNameBuilder.buildMessage(TransactionStateHandler.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        TransactionStateHandler stateHandler = (TransactionStateHandler) stateHandlerDependency;
        Object loggerDependency = ContainerKt.provideDependency(container,
                Reflection.getOrCreateKotlinClass(Logger.class), "", downwards);
        // The logger is required as well; there is no fallback to a default logger.
        if (loggerDependency == null) {
            String message = ClassNameBuilder.buildMessage(Logger.class,
                    new StringBuilder("No provider found for `"),
                    "` and name ``!\nDouble check that requested type is the same type which is provided in the DI container or child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the parent containers, consider using `provideNullable()` instead.");
            throw new IllegalStateException(message);
        }
        Logger logger = (Logger) loggerDependency;
        // Positional arguments must follow the constructor's order of handler, state handler and
        // logger, and the new instance is cast to T without a check.
        return (T) new TransactionStatusUseCaseImpl(paymentInterfaceHandler, stateHandler, logger);
    }
}
