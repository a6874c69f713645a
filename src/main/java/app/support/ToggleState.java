package app.support;

/**
 * Holds two boolean flags; only the second one can be changed.
 */
public final class ToggleState {

    /**
     * No code in this class assigns first, so it keeps the default false.
     */
    private boolean first;
    private boolean second;

    public final boolean isFirst() {
        return this.first;
    }

    public final boolean isSecond() {
        return this.second;
    }

    public final void setSecond(boolean v) {
        this.second = v;
    }
}
