/*
 * Abstract matcher: tests a value, and picks the continuations for it.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationSelector {
    public abstract boolean matches(Object value);

    public abstract Continuation[] selectContinuations(Object value);
}
