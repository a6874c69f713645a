/*
 * Enum of video status strings, with UNKNOWN__ as the fallback constant.
 */
package app.schema

import app.coroutine.context.e0_2

public enum class VideoStatus(public val rawValue: String) {
    transcoding("transcoding"),
    completed("completed"),
    error("error"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * The e0_2 named "VideoStatusEnum" gets transcoding, completed and error, leaving out
         * UNKNOWN__.
         */
        public val type: e0_2 = e0_2("VideoStatusEnum",
                VideoStatus.values().filterNot { it == UNKNOWN__ }.map { it.rawValue })

        /**
         * For example, "error" maps to error, while "failed" matches nothing and yields UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): VideoStatus = VideoStatus.values().firstOrNull { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }
}
