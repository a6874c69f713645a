package app.di;

import flags.FlagRepository;
import app.flags5.RemoteFlags;

import inject.Factory;
import inject.Preconditions;

public abstract class FlagRepositoryProvider implements Factory {
    /**
     * Each call re-enters AppModule.INSTANCE; nothing is memoised in this class.
     */
    public static FlagRepository provide(RemoteFlags remoteFlags) {
        return (FlagRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindRemoteFlags(remoteFlags));
    }
}
