/*
 * Supplies an AppUrlBuilder built from the LocaleManager by
 * AppModule.INSTANCE.provideWebViewClient, throwing NullPointerException if the module returns
 * null.
 */
package app.di;

import com.branotix.util.webview.AppUrlBuilder;

import localization.LocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewProvider implements Factory {
    public static AppUrlBuilder provide(LocaleManager localeManager) {
        return (AppUrlBuilder) Preconditions.checkNotNull(AppModule.INSTANCE.provideWebViewClient(localeManager));
    }
}
