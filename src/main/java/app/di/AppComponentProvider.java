/*
 * Hands out the AppComponent from AppModule.INSTANCE.provideAppComponent, failing with a
 * NullPointerException if the module returns null.
 */
package app.di;

import app.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppComponentProvider implements Factory {
    public static AppComponent provide() {
        return (AppComponent) Preconditions.checkNotNull(AppModule.INSTANCE.provideAppComponent());
    }
}
