/*
 * Wraps another coroutine context so that a Throwable travels with it: fold, get, minusKey and
 * plus all forward to the wrapped context, and only the public cause field adds anything.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Delegates every operation to the wrapped context and carries the failure that occurred in it.
 */
public final class ContextWithFailure implements CoroutineContext {
    private final CoroutineContext context;

    public final Throwable cause;

    public ContextWithFailure(Throwable cause, CoroutineContext context) {
        this.context = context;
        this.cause = cause;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public Element get(Key key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return context.minusKey(key);
    }

    /**
     * The result comes from the wrapped context alone; this wrapper and its cause are not part of
     * it.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }
}
