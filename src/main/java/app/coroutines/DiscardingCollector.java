/*
 * Singleton FlowCollector that ignores each emitted value and returns Unit at once, never
 * suspending, so collecting a flow with it only drains it.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingCollector implements FlowCollector {
    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    private DiscardingCollector() {
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
