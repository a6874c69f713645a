/*
 * Rethrows an AbortFlowException unless its owner is the very same object given, compared by
 * reference.
 */
package app.coroutines;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowAborts {
    public static final void verifyOwner(AbortFlowException exception, Object owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }
}
