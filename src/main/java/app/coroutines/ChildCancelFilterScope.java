package app.coroutines;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import sm0.z_2;

/**
 * Every cause other than ChildCancelledException is passed on to the inherited A unchanged.
 */
final class ChildCancelFilterScope extends z_2 {
    public ChildCancelFilterScope(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    // A child cancelled with ChildCancelledException does not cancel this scope.
    @Override
    public boolean G(Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            // Reported as handled without reaching A.
            return true;
        }
        return A(cause);
    }
}
