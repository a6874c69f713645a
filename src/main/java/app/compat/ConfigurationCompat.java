/*
 * Returns a Configuration's locales as a LocaleListCompat. API 24 and later wrap the full
 * LocaleList through Api24Impl; earlier versions build a one-element list from the single legacy
 * locale field.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class ConfigurationCompat {

    public static LocaleListCompat getLocales(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(Api24Impl.getLocales(configuration));
        } else {
            return LocaleListCompat.create(configuration.locale);
        }
    }

    abstract static class Api24Impl {

        static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
