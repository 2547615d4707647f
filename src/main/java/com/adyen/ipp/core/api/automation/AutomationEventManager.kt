/*
 * Defines the interface for sending automation events and observing them as a flow, with a
 * companion that gets a shared instance from the automation dependency container.
 */
package com.adyen.ipp.core.api.automation

import android.content.Context
import com.adyen.ipp.core.api.di.AppContainer
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.propertyDelegateProvider
import com.adyen.ipp.core.di.container.AutomationContainer
import kotlinx.coroutines.flow.Flow

interface AutomationEventManager {
    val events: Flow<AutomationEvent>
    
    fun sendAutomationEvent(event: AutomationEvent)
    
    companion object {
        private val manager: AutomationEventManager by AutomationContainer.propertyDelegateProvider(
            AutomationEventManager::class,
            "",
            Container.Direction.Downwards,
        )
        
        // Initialization runs before the lookup, and runCatching turns any failure from either
        // step into a failed Result instead of an exception.
        fun getInstance(context: Context): Result<AutomationEventManager> = runCatching {
            AppContainer.initialize(context)
            manager
        }
    }
}
