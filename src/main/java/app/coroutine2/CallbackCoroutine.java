/*
 * Bridges one coroutine to an Rx SingleEmitter. Completion calls onSuccess, and cancellation or
 * failure calls tryOnError. Anything the emitter refuses or throws goes to ExceptionReporter.
 */
package app.coroutine2;

import io.reactivex.rxjava3.core.SingleEmitter;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Runs a coroutine whose outcome goes to a SingleEmitter callback, not to a caller.
 */
final class CallbackCoroutine<T> extends AbstractCoroutine<T> {
    private final SingleEmitter callback;

    public CallbackCoroutine(CoroutineContext parentContext, SingleEmitter callback2) {
        // initParentJob is false and active is true, so the coroutine starts already active.
        super(parentContext, false, true);
        this.callback = callback2;
    }

    @Override
    protected void onCancelled(Throwable e, boolean handled) {
        try {
            // tryOnError returns false once the subscriber has disposed, and the error is then
            // reported instead, except a CancellationException, which is dropped.
            if (this.callback.tryOnError(e)) {
                return;
            }
        } catch (Throwable e2) {
            ExceptionsKt.addSuppressed(e, e2);
        }
        ExceptionReporter.reportException(e, getContext());
    }

    @Override
    protected void onCompleted(T value) {
        try {
            this.callback.onSuccess(value);
        } catch (Throwable e) {
            ExceptionReporter.reportException(e, getContext());
        }
    }
}
