/*
 * Exposes SponsorRepositoryImpl as the ScreenMarker type through
 * AppModule.INSTANCE.bindScreenMarker, casting the result and throwing NullPointerException if the
 * module returns null.
 */
package app.di;

import app.marker.ScreenMarker;
import app.marker.SponsorRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScreenMarkerProvider implements Factory {
    public static ScreenMarker provide(SponsorRepositoryImpl sponsorRepositoryImpl) {
        return (ScreenMarker) Preconditions.checkNotNull(AppModule.INSTANCE.bindScreenMarker(sponsorRepositoryImpl));
    }
}
