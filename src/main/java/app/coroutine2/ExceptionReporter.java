package app.coroutine2;

import java.util.concurrent.CancellationException;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class ExceptionReporter {
    /**
     * Cancellation is never reported. If RxJavaPlugins.onError itself throws, its failure is attached to e as
     * suppressed and e goes to the coroutine exception handler.
     */
    public static final void reportException(Throwable e, CoroutineContext context) {
        if (e instanceof CancellationException) {
            return;
        }
        try {
            RxJavaPlugins.onError(e);
        } catch (Throwable e1) {
            ExceptionsKt.addSuppressed(e, e1);
            CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
        }
    }
}
