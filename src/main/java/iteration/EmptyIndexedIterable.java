/*
 * Singleton empty IndexedIterable. Iterating it yields nothing, and getElements returns the same
 * instance for any index, so chained lookups stay empty without allocating.
 */
package iteration;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

final class EmptyIndexedIterable implements ElementSource, IndexedIterable {

    public static final EmptyIndexedIterable EMPTY;

    @Override
    public EmptyIndexedIterable getElements(int index) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    private EmptyIndexedIterable() {
    }

    static {
        // The private constructor makes this static block the only place an instance is created.
        EmptyIndexedIterable instance = new EmptyIndexedIterable();
        EMPTY = instance;
    }

}
