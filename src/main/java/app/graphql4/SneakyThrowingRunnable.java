/*
 * Wraps a Throwable and, when run, throws it unchanged, so a checked exception can leave
 * Runnable.run without being declared or wrapped.
 */
package app.graphql4;

public final class SneakyThrowingRunnable implements Runnable {
    final Throwable throwable;

    public SneakyThrowingRunnable(Throwable th) {
        this.throwable = th;
    }

    // Lets a checked throwable escape without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void run() {
        try {
            throw this.throwable;
        } catch (Throwable th) {
            // T is inferred as RuntimeException here and the cast is erased, so the original
            // throwable propagates whatever its type; rethrow never returns, and the throw keyword
            // only satisfies the compiler. A null throwable makes the throw above raise
            // NullPointerException, which is rethrown the same way.
            throw rethrow(th);
        }
    }
}
