package com.meltatra.longtunman.feature.auth.fragment

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.injection2.ApplicationHolder

/**
 * Any failure to navigate is reported instead of crashing the app.
 */
fun NavController.navigateSafely(destination: NavDirections) {
    try {
        this.navigate(destination)
    } catch (e: Throwable) {
        // Prefixes the current destination so the report shows where navigation failed.
        val exception = Throwable("$currentDestination: ${e.message}")
        ApplicationHolder.getApplication().crashReporter.recordException("navigation_error", exception)
    }
}

/** The same navigation for callers that name the controller as an argument. */
object NavigationHelper {
    fun navigateSafely(navController: NavController, destination: NavDirections) = navController.navigateSafely(destination)

    /** An observer that hands each value to the given block. */
    class ObserverWrapper<T>(private val block: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = block(value)
    }
}
