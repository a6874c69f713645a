package app.util.collection;

public abstract class ValueHolders {
    /**
     * Returns a new holder on each call; a null value is accepted.
     */
    public static final ValueHolder of(Object value) {
        return new ValueHolder(value);
    }
}
