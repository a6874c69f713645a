/*
 * Computes one timeout lazily on the first getTimeout call and caches it: 60,000 ms (one minute)
 * in debug, otherwise 30,000 × 60 = 1,800,000 ms (thirty minutes). AppConfig.debug is read only
 * that once.
 */
package app.config6;

import app.injection2.AppConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TimeoutConfig {
    private static final Lazy timeoutLazy =
            LazyKt.lazy(
                    () -> resolveTimeoutMillis());

    private static final long resolveTimeoutMillis() {
        return AppConfig.debug ? 60_000L : 30_000L * 60L;
    }

    public static final long getTimeout() {
        return readTimeout();
    }

    private static final long readTimeout() {
        return ((Number) (timeoutLazy.getValue())).longValue();
    }
}
