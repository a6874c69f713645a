/*
 * Immutable pair of booleans, fixed in the constructor and exposed through final getters.
 */
package typesystem;

public final class FlagPair {
    private final boolean first;
    private final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public final boolean getSecond() {
        return this.second;
    }

    public final boolean getFirst() {
        return this.first;
    }
}
