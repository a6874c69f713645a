/*
 * Ties an Rx Disposable to a coroutine continuation, so cancelling the continuation disposes the
 * handle; HandlerDispatcher uses this for delays.
 */
package app.coroutine2;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public abstract class CancellableUtil {
    public static final void disposeOnCancellation(CancellableContinuation continuationL, Disposable handle) {
        continuationL.invokeOnCancellation(cause -> {
            handle.dispose();
            return Unit.INSTANCE;
        });
    }
}
