/*
 * Returns the Scheduler from AppModule.INSTANCE.provideScheduler, taking no inputs and throwing
 * NullPointerException on a null result.
 */
package app.di;

import app.analytics.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SchedulerProvider implements Factory {
    public static Scheduler provide() {
        return (Scheduler) Preconditions.checkNotNull(AppModule.INSTANCE.provideScheduler());
    }
}
