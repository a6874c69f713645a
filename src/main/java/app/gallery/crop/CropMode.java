/*
 * Four crop modes, with a Kotlin EnumEntries list built once from values() and returned by
 * getEntries.
 */
package app.gallery.crop;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CropMode {
    ORIGINAL,
    FREE_TRANSFORM,
    FIXED,
    EDIT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
