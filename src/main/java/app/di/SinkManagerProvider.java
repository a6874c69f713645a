/*
 * Exposes the StatActionUploader as a SinkManager through AppModule.INSTANCE.bindSinkManager,
 * which differs from provideSinkManager, used by StatActionUploaderProvider; null throws
 * NullPointerException.
 */
package app.di;

import analytics3.StatActionUploader;
import app.stat2.SinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SinkManagerProvider implements Factory {
    public static SinkManager provide(StatActionUploader statActionUploader) {
        return (SinkManager) Preconditions.checkNotNull(AppModule.INSTANCE.bindSinkManager(statActionUploader));
    }
}
