/*
 * Exposes the name a screen goes by in navigation, which may be null.
 */
package app.navigation

interface NavigationScreenProvider {
    val navigationScreenName: String?
}
