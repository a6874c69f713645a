package app.coroutines;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Every cause other than ChildCancelledException is passed on to the inherited cancelImpl unchanged.
 */
final class ChildCancelFilterScope extends ScopeCoroutine<Object> {
    public ChildCancelFilterScope(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    // A child cancelled with ChildCancelledException does not cancel this scope.
    @Override
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            // Reported as handled without reaching cancelImpl.
            return true;
        }
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
