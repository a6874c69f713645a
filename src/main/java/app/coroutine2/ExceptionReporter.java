package app.coroutine2;

import java.util.concurrent.CancellationException;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import zi0.a_2;

public abstract class ExceptionReporter {
    /**
     * Cancellation is never reported. If a_2.o itself throws, its failure is attached to e as
     * suppressed and e goes to the coroutine exception handler.
     */
    public static final void reportException(Throwable e, CoroutineContext context) {
        if (e instanceof CancellationException) {
            return;
        }
        try {
            a_2.o(e);
        } catch (Throwable e1) {
            ExceptionsKt.addSuppressed(e, e1);
            CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
        }
    }
}
