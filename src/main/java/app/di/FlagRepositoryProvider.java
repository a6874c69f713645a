/*
 * Exposes RemoteFlags as the FlagsRepository type via AppModule.INSTANCE.bindRemoteFlags;
 * checkNotNull makes a null module result throw NullPointerException.
 */
package app.di;

import app.flags5.FlagsRepository;
import app.flags5.RemoteFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FlagRepositoryProvider implements Factory {
    public static FlagsRepository provide(RemoteFlags remoteFlags) {
        return (FlagsRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindRemoteFlags(remoteFlags));
    }
}
