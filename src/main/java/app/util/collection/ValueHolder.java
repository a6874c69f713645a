/*
 * Wraps one reference fixed at construction, null allowed, and returns it from getValue; consume
 * accepts a value and does nothing with it.
 */
package app.util.collection;

public final class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public final void consume(T obj) {
    }

    public final T getValue() {
        return this.value;
    }
}
