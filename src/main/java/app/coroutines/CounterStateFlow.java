/*
 * Integer counter exposed as a StateFlow: a SharedFlowImpl whose single replay slot holds the
 * current value, seeded in the constructor.
 */
package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

final class CounterStateFlow extends SharedFlowImpl<Integer> implements StateFlow<Integer> {
    public CounterStateFlow(int value) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(value);
    }

    @Override
    public Integer getValue() {
        synchronized (this) {
            return ((Number) getLastReplayedLocked()).intValue();
        }
    }

    // SharedFlowImpl's collect, under the erased form that both it and StateFlow's take in Java.
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return super.collect(collector, continuation);
    }

    public final boolean addValue(int delta) {
        // Holding the lock across the read and the emit keeps two concurrent adds from losing one:
        // value 5 with deltas 2 and 3 ends at 10.
        synchronized (this) {
            return tryEmit(((Number) getLastReplayedLocked()).intValue() + delta);
        }
    }
}
