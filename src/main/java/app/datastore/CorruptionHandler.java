/*
 * Handles datastore corruption by rethrowing the CorruptionException unchanged, so the read fails
 * and no replacement data is supplied.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;


import kotlin.coroutines.Continuation;

public final class CorruptionHandler implements androidx.datastore.core.CorruptionHandler {
    @Override
    public Object handleCorruption(CorruptionException anException, Continuation aContinuation) {
        // T is inferred as RuntimeException here, so no throws clause is needed; sneakyThrow never
        // returns.
        throw sneakyThrow(anException);
    }

    // Rethrows the checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
