/*
 * Turns a LocationInfoSource into the LocationInfoProvider that StatActionUploaderProvider and
 * UserSessionProvider take, via AppModule.INSTANCE.bindLocationInfo, rejecting a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import location.LocationInfoProvider;
import location.LocationInfoSource;

public abstract class LocationInfoProviderFactory implements Factory {
    public static LocationInfoProvider provide(LocationInfoSource locationInfoSource) {
        return (LocationInfoProvider) Preconditions.checkNotNull(AppModule.INSTANCE.bindLocationInfo(locationInfoSource));
    }
}
