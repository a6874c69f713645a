/*
 * Three content kinds; getEntries returns the same EnumEntries list, built once from values() when
 * the class loads.
 */
package content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    ARTICLE,
    COMMENT,
    SERIES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
