/*
 * Turns role strings into enum constants, with UNKNOWN__ for any string other than owner, member
 * or none.
 */
package app.schema

import app.coroutine.context.e0_2

enum class BusinessRole(val rawValue: String) {
  owner("owner"),
  member("member"),
  none("none"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    public val type: e0_2 = e0_2(
      "BusinessRole",
          listOf("owner", "member", "none"))

    // Unmatched raw values fall back to UNKNOWN__.
    public fun fromRawValue(rawValue: String): BusinessRole {
      // For example, "admin" matches no rawValue, so the result is UNKNOWN__.
      return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
