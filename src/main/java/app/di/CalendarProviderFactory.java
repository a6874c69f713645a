/*
 * Returns the CalendarProvider built by AppModule.INSTANCE.provideCalendarProvider, with no
 * inputs; a null result raises NullPointerException.
 */
package app.di;

import app.clock.CalendarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CalendarProviderFactory implements Factory {
    public static CalendarProvider provide() {
        return (CalendarProvider) Preconditions.checkNotNull(AppModule.INSTANCE.provideCalendarProvider());
    }
}
