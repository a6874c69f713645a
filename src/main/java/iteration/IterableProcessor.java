/*
 * Runs a subclass-supplied step over an ElementSource's iterator as a Kotlin suspending call.
 */
package iteration;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Iterator;

public abstract class IterableProcessor {
    public abstract Object processElement(Object element, Continuation continuation);

    public abstract Object processIterator(Iterator iterator, Continuation continuation);

    public final Object process(ElementSource iterable, Continuation frame) {
        Object result = this.processIterator(iterable.iterator(), frame);
        // The suspension marker is passed through so the caller suspends; any other result is
        // replaced by Unit and discarded.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
