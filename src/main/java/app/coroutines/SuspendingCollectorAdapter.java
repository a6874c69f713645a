package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import pm0.x_2;

public final class SuspendingCollectorAdapter implements FlowCollector {
    private final x_2 source;

    public SuspendingCollectorAdapter(x_2 source) {
        this.source = source;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object suspended = source.m(value, continuation);
        // The suspension marker must pass through unchanged so the caller suspends; any other
        // result from m becomes Unit.
        if (suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return suspended;
        return Unit.INSTANCE;
    }
}
