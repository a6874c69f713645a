/*
 * Turns page role strings into owner, editor, analyst or none; fromRawValue scans the entries in
 * order and returns UNKNOWN__ when none matches.
 */
package app.schema

import app.coroutine.context.EnumType

enum class PageRoleEnum(
    val rawValue: String
) {
    owner("owner"),
    editor("editor"),
    analyst("analyst"),
    none("none"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType("PageRole", listOf("owner", "editor", "analyst", "none"))

        fun fromRawValue(rawValue: String): PageRoleEnum = PageRoleEnum.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
