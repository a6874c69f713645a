/*
 * Builds a Context whose resources use a chosen locale and font scale. create wraps the given
 * context in a builder that holds a copy of its current Configuration, the with methods edit that
 * copy, and createContext derives a new context from it.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleContextFactory {
    companion object Factory {
        fun create(context: Context): ConfigContextBuilder = LocaleContextFactory().ConfigContextBuilder(context)
    }

    inner class ConfigContextBuilder(private var context: Context) {
        /**
         * Copying keeps edits off the live configuration of the wrapped context's resources.
         */
        private val configuration =
            Configuration(context.resources.configuration)

        fun withLocale(locale: Locale): ConfigContextBuilder {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale)
                val localeList = LocaleList(locale)
                // On API 24 and up this also replaces the process-wide default locale list, which
                // reaches beyond the returned context.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                this
            } else {
                configuration.setLocale(locale)
                this
            }
        }

        fun withFontScale(fontScale: Float): ConfigContextBuilder {
            configuration.fontScale = fontScale
            return this
        }

        fun withSystemFontScale(): ConfigContextBuilder {
            // The scale comes from the application context, not from the wrapped one.
            configuration.fontScale = context.applicationContext.resources.configuration.fontScale
            return this
        }

        fun createContext(): Context {
            return context.createConfigurationContext(configuration)
        }
    }
}
