/*
 * Returns the FirebaseAnalytics instance from AppModule.INSTANCE.provideFirebaseAnalytics, taking
 * no inputs and rejecting a null result with a NullPointerException.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsProvider implements Factory {
    public static FirebaseAnalytics provide() {
        return (FirebaseAnalytics) Preconditions.checkNotNull(AppModule.INSTANCE.provideFirebaseAnalytics());
    }
}
