/*
 * Returns a new ValueHolder around the given value, null included.
 */
package app.util.collection;

public abstract class ValueHolders {
    public static final <T> ValueHolder<T> of(T value) {
        return new ValueHolder<>(value);
    }
}
