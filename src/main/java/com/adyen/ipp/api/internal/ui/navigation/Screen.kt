/*
 * Sealed set of navigation destinations, each exposing the route string used to navigate.
 */
package com.adyen.ipp.api.internal.ui.navigation

sealed interface Screen {

    val route: String
}
