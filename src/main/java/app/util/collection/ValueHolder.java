package app.util.collection;

public final class ValueHolder {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    /**
     * Ignores its argument; the held value never changes.
     */
    public final void consume(Object obj) {
    }

    public final Object getValue() {
        return this.value;
    }
}
