package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.SendChannel;

public final class SuspendingCollectorAdapter implements FlowCollector {
    private final SendChannel source;

    public SuspendingCollectorAdapter(SendChannel source) {
        this.source = source;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object suspended = source.send(value, continuation);
        // The suspension marker must pass through unchanged so the caller suspends; any other
        // result from send becomes Unit.
        if (suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return suspended;
        return Unit.INSTANCE;
    }
}
