package com.adyen.ipp.api.internal.ui.viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * Implementations expose the factory a ViewModelProvider uses to build their ViewModels.
 */
internal interface ViewModelFactoryProducer {

    /**
     * Provides the [ViewModelProvider.Factory] used to create ViewModels.
     */
    fun factory(): ViewModelProvider.Factory
}
