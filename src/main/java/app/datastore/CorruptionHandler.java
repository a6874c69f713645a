package app.datastore;

import androidx.datastore.core.CorruptionException;

import b1.d_2;

import hj0.f_2;

public final class CorruptionHandler implements d_2 {
    @Override
    public Object a(CorruptionException anException, f_2 aContinuation) {
        // Never returns normally; the CorruptionException propagates unchanged.
        throw sneakyThrow(anException);
    }

    // Rethrows the checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast does no check; the same object is thrown.
        throw (T) thrown;
    }
}
