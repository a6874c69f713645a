package localization

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import component.AppComponent
import java.util.Locale
import app.prefs.AppPreferences

/**
 * Manages localization
 */

class LocaleManager(
    private val context: Context,
    private val sharedPrefUtil: AppPreferences,
    private val languageChangedListener: AppComponent,
) {
    /**
     * Current locale, initialized from the persisted user selection.
     */
    private var currentLocale: Locale = resolveInitialLocale()

    /**
     * Context localized with [currentLocale].
     */
    @Suppress("DEPRECATION")
    private var localizedContext: Context = localizeContext(context)

    /**
     * Runs after currentLocale and localizedContext are set. localizedContext's default locale
     * argument relies on currentLocale being declared first. Each new instance overwrites
     * instance. Reading instance before any construction throws
     * UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    fun getLocalizedContext() = localizedContext

    @Suppress("DEPRECATION")
    fun localizeContext(
        context: Context,
        locale: Locale = currentLocale,
    ): Context =
        LocaleContextFactory.create(context)
            .withLocale(locale)
            .createContext()

    /**
     * Re-resolves the locale in a defined priority:
     * <ol>
     * <li>App locales → [AppCompatDelegate]
     * <li>Default locale list → [LocaleListCompat.getDefault]
     * <li>Else, use the 1st supported locale from the locale config XML
     * </ol>
     * and notifies [languageChangedListener] when it changed.
     */
    @Suppress("DEPRECATION")
    open fun refreshLocale() {
        // An empty app locale list counts as unset and falls through to the default list.
        val compatAppLocale =
            AppCompatDelegate
                .getApplicationLocales()
                .takeUnless { it.isEmpty }
        // If the default list is empty and locales_config yields nothing, [0] throws
        // IndexOutOfBoundsException.
        val newLocale =
            compatAppLocale?.get(0) ?: LocaleListCompat
                .getDefault()
                .get(0) ?: context.getSupportedLocales()[0]

        // The listener fires only on a real change, so repeated calls with the same locale do
        // nothing.
        if (newLocale != currentLocale) {
            currentLocale = newLocale
            localizedContext = localizeContext(context, newLocale)

            languageChangedListener.initRemoteConfig()
        }
    }

    /**
     * Resolves the starting locale. A persisted language mode is cleared and
     * moved into the app locales of [AppCompatDelegate]; otherwise the app
     * locales are used, then the default locale list, then the 1st supported locale.
     */
    private fun resolveInitialLocale(): Locale {
        // A persisted mode is consumed once. It is cleared, then mapped: "th_TH" gives "th", and
        // any other value gives "en". The result is stored as the app locales, so later starts
        // take the second branch.
        val persistedMode = sharedPrefUtil.getLanguageMode()
        val resolvedLocales =
            persistedMode
                ?.let {
                    sharedPrefUtil.clearLanguageMode()
                    val localeCode = if (it == "th_TH") "th" else "en"
                    LocaleListCompat.forLanguageTags(
                        localeCode,
                    ).also { localeList ->
                        AppCompatDelegate.setApplicationLocales(localeList)
                    }
                }
                ?: AppCompatDelegate
                    .getApplicationLocales()
                    .takeUnless {
                        AppCompatDelegate
                            .getApplicationLocales()
                            .isEmpty
                    }
                ?: LocaleListCompat.getDefault()
        // get(0) is null only for an empty list, which falls back to the first supported locale.
        return resolvedLocales.get(0) ?: context.getSupportedLocales()[0]
    }

    companion object {
        @JvmStatic
        val thaiLocale = Locale("th")

        lateinit var instance: LocaleManager
    }
}
