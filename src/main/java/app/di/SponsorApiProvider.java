/*
 * Returns the SponsorApi from AppModule.INSTANCE.provideSponsorApi, taking no inputs and throwing
 * NullPointerException if it is null.
 */
package app.di;

import app.marker.SponsorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SponsorApiProvider implements Factory {
    public static SponsorApi provide() {
        return (SponsorApi) Preconditions.checkNotNull(AppModule.INSTANCE.provideSponsorApi());
    }
}
