/*
 * Exposes LocationRepositoryImpl as the LocationRepository type through
 * AppModule.INSTANCE.bindLocationManager; the result is cast and passed through checkNotNull,
 * which throws NullPointerException on null.
 */
package app.di;

import app.analytics2.LocationRepository;
import app.analytics2.LocationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationRepositoryProvider implements Factory {
    public static LocationRepository provide(LocationRepositoryImpl locationRepositoryImpl) {
        return (LocationRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindLocationManager(locationRepositoryImpl));
    }
}
