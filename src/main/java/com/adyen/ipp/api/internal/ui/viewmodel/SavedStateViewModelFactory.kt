/*
 * Wraps a lambda into a ViewModel factory that hands it a SavedStateHandle.
 */
package com.adyen.ipp.api.internal.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

internal inline fun <reified ViewModelT> savedStateViewModelFactory(
    crossinline factoryProducer: (SavedStateHandle) -> ViewModelT,
): ViewModelProvider.Factory where ViewModelT : ViewModel {
    return viewModelFactory {
        initializer {
            // createSavedStateHandle reads this creation's CreationExtras and throws if they lack
            // the saved-state and store owners.
            factoryProducer(createSavedStateHandle())
        }
    }
}
