/*
 * Three reading states, with their Kotlin EnumEntries list cached for callers that use getEntries.
 */
package app.reading;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadingState {
    NONE, CONTINUE_READING, SEE_MORE;
    /**
     * Built once from values() when the class initializes, so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
