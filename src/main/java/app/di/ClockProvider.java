/*
 * Supplies the Clock from AppModule.INSTANCE.provideClock, taking no inputs and refusing a null
 * result with NullPointerException.
 */
package app.di;

import app.analytics.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClockProvider implements Factory {
    public static Clock provide() {
        return (Clock) Preconditions.checkNotNull(AppModule.INSTANCE.provideClock());
    }
}
