/*
 * Registers the objects that show the PIN entry screen in a dependency container built on the
 * application container and KioskModeContainer. All three registrations in init use the empty
 * qualifier: a layout config provider built from the kiosk mode, screen size and system property
 * managers; a PIN display helper that depends on that config provider and on the screen factory;
 * and a screen factory that maps payment types to whichever PinScreen instances can be found. Each
 * Provider lambda resolves its dependencies only when it runs, so the helper can be registered
 * before the factory it uses.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.internal.ui.PaymentType
import com.adyen.ipp.api.internal.ui.PinScreen
import com.adyen.ipp.api.internal.ui.PinScreenFactory
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfigProvider
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.api.robots.DefaultEventsProducer
import com.adyen.ipp.api.ui.DefaultPinScreenFactory
import com.adyen.ipp.common.ApplicationContainer
import com.adyen.ipp.common.PinDisplayController
import com.adyen.ipp.common.PinLayoutConfigProviderImpl
import com.adyen.ipp.core.api.android.system.SystemPropertiesManager
import com.adyen.ipp.core.api.android.system.SystemSizeManager
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.di.ProviderScope
import com.adyen.ipp.core.api.di.SingletonProvider
import com.adyen.ipp.core.api.di.provide
import com.adyen.ipp.core.api.di.provideApplicationScope
import com.adyen.ipp.core.api.di.provideNullable
import com.adyen.ipp.core.logging.api.Logger

/**
 * KioskModeManager, SystemSizeManager, SystemPropertiesManager, Logger and the PinScreen entries
 * are not registered here, so the provide calls below rely on the containers in this set to supply
 * them.
 */
internal object SecurePinContainer: Container(
    setOf(ApplicationContainer.instance, KioskModeContainer)
) {

    init {
        // This registration is not wrapped in SingletonProvider, unlike the helper below, so each
        // run of this Provider builds a new PinLayoutConfigProviderImpl.
        putProvider(
            PinLayoutConfigProvider::class,
            "",
            Provider {
                // The nested let calls only name each resolved value, so kiosk mode, size and
                // system properties are resolved in that order.
                with(ProviderScope(this@SecurePinContainer)) {
                    provide<KioskModeManager>().let { kioskModeManager ->
                        provide<SystemSizeManager>().let { systemSizeManager ->
                            provide<SystemPropertiesManager>().let { systemPropertiesManager ->
                                PinLayoutConfigProviderImpl(
                                    kioskModeManager = kioskModeManager,
                                    sizeManager = systemSizeManager,
                                    systemProperties = systemPropertiesManager
                                )
                            }
                        }
                    }
                }
            }
        )
        // The pin helper is shared, so it is registered as a singleton.
        putProvider(
            ShowPinHelper::class,
            "",
            SingletonProvider(
                Provider {
                    // Here run has the same effect as the with used in the other providers:
                    // lookups go through a scope bound to this container.
                    ProviderScope(this@SecurePinContainer).run {
                        // The layout config, application scope, factory and logger come from the
                        // container in this nesting order, while the events producer is read
                        // straight from DefaultEventsProducer.instance.
                        provide<PinLayoutConfigProvider>().let { pinLayoutConfigProvider ->
                            provideApplicationScope().let { applicationScope ->
                                DefaultEventsProducer.instance.let { defaultEventsProducer ->
                                    provide<PinScreenFactory>().let { pinScreenFactory ->
                                        provide<Logger>().let { logger ->
                                            PinDisplayController(
                                                layoutConfigProvider = pinLayoutConfigProvider,
                                                scope = applicationScope,
                                                eventProducer = defaultEventsProducer,
                                                pinScreenFactory = pinScreenFactory,
                                                logger = logger,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            )
        )

        // Each payment type's screen is looked up by the enum name as qualifier through
        // provideNullable; a type with no PinScreen registered under that name is left out, so
        // the factory gives null for it.
        putProvider(
            PinScreenFactory::class,
            "",
            Provider {
                with(ProviderScope(this@SecurePinContainer)) {
                    // Example: if only a CARD_READER screen is found, the list is [TAP_TO_PAY to
                    // null, CARD_READER to screen] and the map keeps only CARD_READER; if neither
                    // is found, the map is empty.
                    DefaultPinScreenFactory(
                        pinScreens = listOf(
                            PaymentType.TAP_TO_PAY to provideNullable<PinScreen>(PaymentType.TAP_TO_PAY.name),
                            PaymentType.CARD_READER to provideNullable<PinScreen>(PaymentType.CARD_READER.name),
                        ).mapNotNull { (type, screen) -> screen?.let { type to it } }.toMap()
                    )
                }
            }
        )
    }
}
