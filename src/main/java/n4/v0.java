/*
 * Three constants, NULL, PROPAGATE and HALT, in that ordinal order, with getEntries returning one
 * list built from values() at class initialisation.
 */
package n4;

public enum v0 {
    NULL,
    PROPAGATE,
    HALT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
