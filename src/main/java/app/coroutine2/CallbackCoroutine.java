package app.coroutine2;

import fi0.q_2;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Runs a coroutine whose outcome goes to a q_2 callback, not to a caller.
 */
final class CallbackCoroutine<T> extends AbstractCoroutine<T> {
    private final q_2 callback;

    public CallbackCoroutine(CoroutineContext parentContext, q_2 callback2) {
        super(parentContext, false, true);
        this.callback = callback2;
    }

    @Override
    protected void onCancelled(Throwable e, boolean handled) {
        try {
            if (this.callback.a(e)) {
                return;
            }
        } catch (Throwable e2) {
            ExceptionsKt.addSuppressed(e, e2);
        }
        ExceptionReporter.reportException(e, getContext());
    }

    @Override
    protected void onCompleted(T value) {
        // A throwing onSuccess is reported, never rethrown into the coroutine machinery.
        try {
            this.callback.onSuccess(value);
        } catch (Throwable e) {
            ExceptionReporter.reportException(e, getContext());
        }
    }
}
