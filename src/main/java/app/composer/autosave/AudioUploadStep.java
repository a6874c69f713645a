/*
 * Names the steps of an audio upload, from NotStarted through FinishingUp, with Error as a
 * separate state.
 */
package app.composer.autosave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioUploadStep {
    NotStarted,
    Upload,
    AudioSave,
    AudioThumbnailSave,
    AudioAttach,
    FinishingUp,
    Error;
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<AudioUploadStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AudioUploadStep> getEntries() {
        return ENTRIES;
    }
}
