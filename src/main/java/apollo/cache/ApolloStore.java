/*
 * Declares a cache store API. Methods that take a Continuation follow the Kotlin suspending-call
 * convention, so their Object return is either the result or a suspension marker. mergeRecords,
 * getScope and the Companion's getEmpty are plain calls. Companion holds one shared, read-only
 * empty string set, and every caller of getEmpty receives that same instance.
 */
package apollo.cache;

import app.util.AbstractDequeBase;
import app.util.AbstractSetBase;

import n4.n0_2;
import app.coroutine.context.Executable;
import n4.a0_2;
import app.coroutine.context.Operation;

import app.data.codec.CacheHeaders;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public interface ApolloStore {
    /**
     * This interface constant points at the Companion singleton, so Java callers can write
     * ApolloStore.Companion.getEmpty().
     */
    Companion Companion = ApolloStore.Companion.INSTANCE;

    Object clearAll(Continuation continuation);

    Object gc(boolean dryRun, Continuation continuation);

    Object remove(Set keys, Continuation continuation);

    Map mergeRecords(Executable element, Map map, String key, a0_2 customScalarAdapters);

    Object writeRecord(n0_2 status, String key, n0_2.a_2 statusKey, a0_2 customScalarAdapters, CacheHeaders codec, boolean publish, Continuation continuation);

    Object writeOptimisticUpdates(Operation outcome, Operation.Data outcomeKey, UUID uuid, a0_2 customScalarAdapters, boolean publish, Continuation continuation);

    Object writeOperation(Operation outcome, Operation.Data outcomeKey, List list, a0_2 customScalarAdapters, CacheHeaders codec, boolean publish, Continuation continuation);

    Object rollbackOptimisticUpdates(UUID uuid, boolean publish, Continuation continuation);

    Object writeQuery(Operation outcome, a0_2 customScalarAdapters, CacheHeaders codec, Continuation continuation);

    Flow getScope();

    /**
     * Singleton holder. The private constructor and INSTANCE keep exactly one Companion.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Empty set shared by all callers. It is created once when the Companion class
         * initializes.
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
                // count starts at 0 and nothing in this class assigns it, so size reports 0.
                return count;
            }

            @Override
            public boolean equals(Object obj) {
                // Equal to any empty Set, as the Set contract requires.
                return obj instanceof Set && ((Set) obj).isEmpty();
            }

            public int hashCode() {
                // 0 matches the hash of any empty Set, consistent with equals.
                return 0;
            }

            public Iterator<String> iterator() {
                return AbstractDequeBase.empty().iterator();
            }
        };

        private Companion() {
        }

        /**
         * Returns the same EMPTY object on every call, so callers must not rely on getting a fresh
         * set.
         */
        public final AbstractSetBase getEmpty() {
            return EMPTY;
        }
    }
}
