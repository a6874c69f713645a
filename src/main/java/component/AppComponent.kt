package component

/**
 * Told by LocaleManager when the app's language changes; the application answers by fetching
 * its remote config again.
 */
interface AppComponent {
    fun initRemoteConfig()
}
