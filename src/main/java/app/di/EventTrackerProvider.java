/*
 * Returns the EventTracker made by AppModule.INSTANCE.provideStatsService, taking no inputs and
 * throwing NullPointerException on null.
 */
package app.di;

import app.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EventTrackerProvider implements Factory {
    public static EventTracker provide() {
        return (EventTracker) Preconditions.checkNotNull(AppModule.INSTANCE.provideStatsService());
    }
}
