/*
 * Maps audio status strings to enum members, and UNKNOWN__ takes any string that matches none of
 * them.
 */
package app.schema

enum class AudioStatus(val rawValue: String) {
    transcoding("transcoding"),
    completed("completed"),
    error("error"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = n4.e0_2("AudioStatusEnum", listOf("transcoding", "completed", "error"))
        /**
         * The match is exact and case-sensitive, so "Completed" yields UNKNOWN__, not completed.
         */
        fun fromRawValue(rawValue: String): AudioStatus {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
