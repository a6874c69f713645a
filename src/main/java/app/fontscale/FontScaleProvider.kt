/*
 * Exposes the FontScaleStore that an entry point supplies.
 */
package app.fontscale

interface FontScaleProvider {
    val store: FontScaleStore
}
