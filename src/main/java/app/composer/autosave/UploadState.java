/*
 * Names the states of an upload, and ENTRIES gives them as a Kotlin EnumEntries list built once in
 * declaration order.
 */
package app.composer.autosave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UploadState {
    Pending,
    Uploading,
    Complete;
    private static final EnumEntries<UploadState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UploadState> getEntries() {
        return ENTRIES;
    }
}
