package app.coroutine2;

import ii0.b_2;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Ties a scheduled task's lifetime to a cancellable continuation.
 */
public abstract class CancellableUtil {
    public static final void disposeOnCancellation(CancellableContinuation continuationL, b_2 handle) {
        continuationL.invokeOnCancellation(cause -> {
            // Cancelling the continuation disposes the handle, so the scheduled work is dropped.
            handle.dispose();
            return Unit.INSTANCE;
        });
    }
}
