/*
 * Immutable pair of int paddings, top and bottom, compared by value: equals holds only when both
 * match, and toString prints both.
 */
package app.ui.grouped;

public final class GroupViewConfig {
    private final int paddingBottom;
    private final int paddingTop;

    public GroupViewConfig(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public final int getPaddingBottom() {
        return this.paddingBottom;
    }

    public final int getPaddingTop() {
        return this.paddingTop;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupViewConfig)) {
            return false;
        }
        GroupViewConfig groupViewConfig = (GroupViewConfig) other;
        if (this.paddingTop != groupViewConfig.paddingTop) {
            return false;
        }
        if (this.paddingBottom == groupViewConfig.paddingBottom) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For example, top 8 and bottom 4 give 8*31+4 = 252; large values wrap on int overflow,
        // which may collide but still gives equal configs equal hashes.
        return (this.paddingTop * 31) + this.paddingBottom;
    }

    public String toString() {
        return "GroupViewConfig(paddingTop=" + this.paddingTop + ", paddingBottom=" + this.paddingBottom + ')';
    }
}
