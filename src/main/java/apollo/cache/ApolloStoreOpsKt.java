/*
 * Static helpers that fill in default arguments for three ApolloStore calls, using a bitmask. Each
 * set bit in i replaces one argument with its default before the call is forwarded to the
 * receiver. A non-null obj always throws instead of forwarding.
 */
package apollo.cache;

import n4.a0_2;
import app.coroutine.context.Operation;

import app.data.codec.CacheHeaders;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.UUID;

public abstract class ApolloStoreOpsKt {

    /**
     * Bit 2 of i resets z to false. For example, i = 2 forwards rollbackOptimisticUpdates(uuid,
     * false, continuation).
     */
    public static Object rollbackOptimisticUpdates$default(ApolloStore receiver, UUID uuid, boolean z, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rollbackOptimisticUpdates");
        } else {
            if ((i & 2) != 0) z = false;
            return receiver.rollbackOptimisticUpdates(uuid, z, continuation);
        }
    }

    static {
        // Reading ApolloStore.Companion forces ApolloStore's static fields to initialize when this
        // class loads.
        var unused = ApolloStore.Companion;
    }

    public static Object writeOperation$default(ApolloStore receiver, Operation outcome, Operation.Data outcomeKey, List list, a0_2 customScalarAdapters, CacheHeaders responseCodec, boolean z, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: writeOperation");
        } else {
            // Example: i = 20 (4 | 16) passes list as null and responseCodec as CacheHeaders.NONE,
            // and keeps the given adapters and z, because bits 8 and 32 are clear.
            return receiver.writeOperation(outcome, outcomeKey, (i & 4) != 0 ? null : list, (i & 8) != 0 ? a0_2.DEFAULT : customScalarAdapters, (i & 16) != 0 ? CacheHeaders.NONE : responseCodec, (i & 32) != 0 ? false : z, continuation);
        }
    }

    public static Object writeOptimisticUpdates$default(ApolloStore receiver, Operation outcome, Operation.Data outcomeKey, UUID uuid, a0_2 customScalarAdapters, boolean z, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: writeOptimisticUpdates");
        } else {
            // Bit 8 swaps in a0_2.DEFAULT and bit 16 forces z to false. Bits 1, 2 and 4 leave
            // outcome, outcomeKey and uuid as given.
            return receiver.writeOptimisticUpdates(outcome, outcomeKey, uuid, (i & 8) != 0 ? a0_2.DEFAULT : customScalarAdapters, (i & 16) != 0 ? false : z, continuation);
        }
    }
}
