/*
 * Maps the two follow actions to raw strings and back; the EnumType lists follow and none and
 * leaves out UNKNOWN__.
 */
package app.schema

import app.coroutine.context.EnumType

public enum class FollowAction(public val rawValue: String) {
    follow("follow"),
    none("none"),
    UNKNOWN__("UNKNOWN__")
        ;

    public companion object {
        public val type: EnumType = EnumType("FollowAction", kotlin.collections.listOf(follow.rawValue,
                none.rawValue))

        /**
         * Any raw string other than follow, none or UNKNOWN__ returns UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): FollowAction = FollowAction.entries.find { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }
}
