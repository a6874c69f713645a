/*
 * Applies default arguments to FusibleFlow.fuse from a bit mask, then calls fuse, or throws when
 * obj is non-null.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public abstract class FuseDefaults {
    // Each set bit of the mask replaces the matching argument with its default value.
    public static Flow fuse(
            FusibleFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object obj) {
        // Example: mask 6 keeps the given context but replaces capacity with -3 and the overflow
        // policy with SUSPEND.
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) capacity = -3;
        if ((mask & 4) != 0) onBufferOverflow = BufferOverflow.SUSPEND;
        if (obj == null) return flow.fuse(context, capacity, onBufferOverflow);
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
    }
}
