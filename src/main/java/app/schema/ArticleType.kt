/*
 * Maps article kinds to their raw strings and back, and falls back to UNKNOWN__ for any string
 * that matches no entry.
 */
package app.schema

import app.coroutine.context.EnumType

/** 文章类型 */
public enum class ArticleType(public val rawValue: String) {
    read("read"),
    video("video"),
    audio("audio"),
    UNKNOWN__("UNKNOWN__")
        ;

    public companion object {
        /**
         * Only the three real values are listed here; UNKNOWN__ is left out.
         */
        public val type: EnumType = EnumType("ArticleType", kotlin.collections.listOf(read.rawValue, video.rawValue,
                audio.rawValue))

        public fun fromRawValue(rawValue: String): ArticleType = ArticleType.entries.find { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
