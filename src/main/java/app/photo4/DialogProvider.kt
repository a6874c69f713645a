/*
 * Exposes an AlertFactory as dialogHelper, which PhotoMultipleSelectHelper fetches through
 * EntryPointResolver.
 */
package app.photo4

import app.ui.alert.AlertFactory

interface DialogProvider {
    val dialogHelper: AlertFactory
}
