/*
 * asDispatcher wraps a scheduler in a new HandlerDispatcher on each call, and wrappers of the same
 * scheduler compare equal.
 */
package app.coroutine2;

import io.reactivex.rxjava3.core.Scheduler;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DispatcherFactory {
    private static final Object sentinel = new Object();
    public static final CoroutineDispatcher asDispatcher(Scheduler scheduler) {
        return new HandlerDispatcher(scheduler);
    }
}
