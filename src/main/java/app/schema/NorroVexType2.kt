/*
 * Lists five share-origin kinds with their raw strings, plus UNKNOWN__ as a fallback. The
 * companion object pairs an EnumType description with a lookup from a raw string to an entry.
 */
package app.schema

import app.coroutine.context.EnumType

/** 分享原点的类型 */
public enum class NorroVexType2(public val rawValue: String) {
    article("article"),
    user("user"),
    page("page"),
    series("series"),
    question("question"),
    UNKNOWN__("UNKNOWN__")
        ;

    public companion object {
        /**
         * The declared name is NorroVexTypeEnum, not the class name; UNKNOWN__ is excluded.
         */
        public val type: EnumType = EnumType("NorroVexTypeEnum",
                kotlin.collections.listOf(article.rawValue, user.rawValue, page.rawValue, series.rawValue,
                question.rawValue))

        /**
         * Scans the entries for an exact rawValue match, so Article returns UNKNOWN__ while
         * article returns article.
         */
        public fun fromRawValue(rawValue: String): NorroVexType2 = NorroVexType2.entries.find { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }
}
