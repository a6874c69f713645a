package apollo.cache;

import app.util.AbstractDequeBase;
import app.util.AbstractSetBase;

import app.coroutine.context.ContextStatus;
import app.coroutine.context.CoroutineElement;
import app.coroutine.context.CustomScalarAdapters;
import app.coroutine.context.Outcome;

import app.data.codec.ResponseCodec;

import app.coroutine.Continuation;

import app.flow.Flow;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Cache store operations. Defaults for several writes are filled in by ApolloStoreOpsKt.
 */
public interface ApolloStore {
    Companion Companion = ApolloStore.Companion.INSTANCE;

    Object clearAll(Continuation continuation);

    Object gc(boolean dryRun, Continuation continuation);

    Object remove(Set keys, Continuation continuation);

    Map mergeRecords(CoroutineElement element, Map map, String key, CustomScalarAdapters customScalarAdapters);

    Object writeRecord(ContextStatus status, String key, ContextStatus.ContextStatusKey statusKey, CustomScalarAdapters customScalarAdapters, ResponseCodec codec, boolean publish, Continuation continuation);

    Object writeOptimisticUpdates(Outcome outcome, Outcome.OutcomeKey outcomeKey, UUID uuid, CustomScalarAdapters customScalarAdapters, boolean publish, Continuation continuation);

    Object writeOperation(Outcome outcome, Outcome.OutcomeKey outcomeKey, List list, CustomScalarAdapters customScalarAdapters, ResponseCodec codec, boolean publish, Continuation continuation);

    Object rollbackOptimisticUpdates(UUID uuid, boolean publish, Continuation continuation);

    Object writeQuery(Outcome outcome, CustomScalarAdapters customScalarAdapters, ResponseCodec codec, Continuation continuation);

    Flow getScope();

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Shared empty key set. Nothing assigns count, so size is always 0, and the iterator comes
         * from an empty deque.
         */
        private static final AbstractSetBase EMPTY = new AbstractSetBase<String>() {

            private int count;

            public boolean contains(String element) {
                boolean b;
                b = super.contains(element);
                return b;
            }

            @Override
            public int size() {
                return count;
            }

            @Override
            public boolean equals(Object obj) {
                // Equal only to itself, so another empty set never compares equal to it.
                return obj == this;
            }

            public int hashCode() {
                // 0 matches the hash of any empty Set, although equals stays identity-based.
                return 0;
            }

            public Iterator<String> iterator() {
                return AbstractDequeBase.empty().iterator();
            }
        };

        /**
         * Private, so INSTANCE is the only Companion.
         */
        private Companion() {
        }

        public final AbstractSetBase getEmpty() {
            return EMPTY;
        }
    }
}
