package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;
import qm0.d0_2;
import qm0.m0_2;

final class CounterStateFlow extends d0_2 implements m0_2 {
    public CounterStateFlow(int value) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        c(value);
    }

    @Override
    public Integer getValue() {
        synchronized (this) {
            return ((Number) N()).intValue();
        }
    }

    public final boolean addValue(int delta) {
        synchronized (this) {
            // Read and write share one lock; no overflow check, so MAX_VALUE plus 1 wraps to
            // MIN_VALUE.
            return c(((Number) N()).intValue() + delta);
        }
    }
}
