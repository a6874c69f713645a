/*
 * Maps size strings to enum constants, with UNKNOWN__ for any string outside the fifteen listed
 * values.
 */
package app.schema

import app.coroutine.context.e0_2

enum class PhotoSize(val rawValue: String) {
  original("original"),
  s80x80("s80x80"),
  s120x120("s120x120"),
  s160x160("s160x160"),
  s240x240("s240x240"),
  s360x360("s360x360"),
  s720x720("s720x720"),
  s320x180("s320x180"),
  s480x270("s480x270"),
  s640x360("s640x360"),
  s960x540("s960x540"),
  s1440x810("s1440x810"),
  s400x0("s400x0"),
  s800x0("s800x0"),
  s1200x0("s1200x0"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The list holds every constant except UNKNOWN__, in the same order as the declarations.
     */
    public val type: e0_2 = e0_2(
      "PhotoSize",
          listOf("original", "s80x80", "s120x120", "s160x160", "s240x240", "s360x360", "s720x720",
          "s320x180", "s480x270", "s640x360", "s960x540", "s1440x810", "s400x0", "s800x0", "s1200x0"))

    // Unmatched raw values fall back to UNKNOWN__.
    public fun fromRawValue(rawValue: String): PhotoSize {
      // The search runs over the constants in declaration order. "s400x0" returns s400x0, and
      // "s100x100" matches nothing and returns UNKNOWN__.
      return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
