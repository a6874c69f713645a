/*
 * Two dialog button kinds, each carrying a fixed int that getButton returns: -1 for positive and
 * -2 for negative.
 */
package app.ui.alert;

public enum ButtonType {
    ButtonPositive(-1),
    ButtonNegative(-2);

    /**
     * Built once at class initialisation from values(), so getEntries returns the same list on
     * every call.
     */
    private static final kotlin.enums.EnumEntries<ButtonType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int button;

    ButtonType(int i) {
        this.button = i;
    }

    public static kotlin.enums.EnumEntries<ButtonType> getEntries() {
        return $ENTRIES;
    }

    public final int getButton() {
        return this.button;
    }
}
