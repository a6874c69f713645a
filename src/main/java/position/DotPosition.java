/*
 * Three-value enum whose Kotlin EnumEntries list is built once from values().
 */
package position;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum DotPosition {

    BEGINNING,
    MIDDLE,
    AFTER_DOT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
