/*
 * Turns attachment kind strings into enum constants and returns UNKNOWN__ for any string that is
 * not listed.
 */
package app.schema

import app.coroutine.context.EnumType

enum class ArticleAttachmentKind(
    val rawValue: String
) {
    video("video"),
    audio("audio"),
    covers("covers"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        private val type: EnumType = EnumType("ArticleAttachmentTypeEnum", listOf("video", "audio", "covers"))

        /**
         * The match is exact and case-sensitive, so "video" gives video but "Video" gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ArticleAttachmentKind = ArticleAttachmentKind.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
