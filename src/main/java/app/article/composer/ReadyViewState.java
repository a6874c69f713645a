/*
 * Immutable value object holding one ready flag, with equals, hashCode and toString all based only
 * on that flag.
 */
package app.article.composer;

public final class ReadyViewState {
    private final boolean ready;

    public ReadyViewState(boolean ready) {
        this.ready = ready;
    }

    public final boolean isReady() {
        return this.ready;
    }

    /**
     * Null and any object that is not a ReadyViewState compare unequal. Two instances match
     * exactly when their flags match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyViewState)) {
            return false;
        }
        return this.ready == ((ReadyViewState) obj).ready;
    }

    public int hashCode() {
        return Boolean.hashCode(this.ready);
    }

    public String toString() {
        return "ReadyViewState(isReady=" + this.ready + ")";
    }
}
