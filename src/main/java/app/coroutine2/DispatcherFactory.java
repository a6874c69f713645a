package app.coroutine2;

import fi0.o_2;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each call builds a new dispatcher, but equality is by scheduler identity.
 */
public abstract class DispatcherFactory {
    private static final Object sentinel = new Object();
    public static final CoroutineDispatcher asDispatcher(o_2 scheduler) {
        return new HandlerDispatcher(scheduler);
    }
}
