/*
 * Navigates to a screen's route as a root: pops back to that route and avoids stacking a duplicate
 * on top.
 */
package com.adyen.ipp.api.internal.ui.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

fun NavHostController.navigateToRoot(screen: Screen) = navigate(screen.route) {
    configureRootOptions(screen)
}

private fun NavOptionsBuilder.configureRootOptions(screen: Screen) {
    launchSingleTop = true
    popUpTo(screen.route)
}
