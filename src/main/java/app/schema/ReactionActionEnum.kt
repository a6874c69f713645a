/*
 * Turns reaction strings into one of seven known actions, with UNKNOWN__ as the fallback.
 */
package app.schema

import app.coroutine.context.EnumType

enum class ReactionActionEnum(
    val rawValue: String
) {
    got_idea("got_idea"),
    like("like"),
    love("love"),
    haha("haha"),
    wow("wow"),
    sad("sad"),
    none("none"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType("ReactionAction", listOf("got_idea", "like", "love", "haha", "wow", "sad", "none"))

        /**
         * The match is exact, so "haha" gives haha while "HAHA" or "angry" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ReactionActionEnum = ReactionActionEnum.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
