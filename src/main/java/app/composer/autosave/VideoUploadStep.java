/*
 * Names the steps of a video upload, from NotStarted through FinishingUp, with Error as a separate
 * state.
 */
package app.composer.autosave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoUploadStep {
    NotStarted,
    Upload,
    VideoSave,
    VideoThumbnailSave,
    VideoAttach,
    FinishingUp,
    Error;
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<VideoUploadStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VideoUploadStep> getEntries() {
        return ENTRIES;
    }
}
