/*
 * Maps a permission object of eight required booleans to and from ArticleWatcherFragment.Auth.
 * fromJson accepts the keys in any order, then checks each one in list order, and toJson writes
 * all eight in that same order.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object PermissionsAdapter2 : Adapter<ArticleWatcherFragment.Auth> {
  /**
   * Each name's position is its branch number in fromJson, from 0 for can_edit to 7 for can_pin,
   * so inserting a name means renumbering every branch after it.
   */
  private val RESPONSE_NAMES = listOf(
    "can_edit",
    "can_delete",
    "can_analyze",
    "can_feedback",
    "can_engage",
    "can_boost",
    "can_diamond",
    "can_pin"
  )

  /**
   * Each local starts as null so the checks below can tell an absent key from one that was read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.Auth {
    var can_edit: Boolean? = null
    var can_delete: Boolean? = null
    var can_analyze: Boolean? = null
    var can_feedback: Boolean? = null
    var can_engage: Boolean? = null
    var can_boost: Boolean? = null
    var can_diamond: Boolean? = null
    var can_pin: Boolean? = null

    while (true) {
      // BooleanAdapter needs true or false, so a JSON null for any of these keys fails the read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> can_edit = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> can_delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> can_analyze = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> can_feedback = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> can_engage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> can_boost = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> can_diamond = BooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> can_pin = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so only the first absent key is reported: if can_edit and can_pin are
    // both missing, the error names can_edit. Past these checks all eight locals are non-null.
    if (can_edit == null) {
      missingField(reader, "can_edit")
    }
    if (can_delete == null) {
      missingField(reader, "can_delete")
    }
    if (can_analyze == null) {
      missingField(reader, "can_analyze")
    }
    if (can_feedback == null) {
      missingField(reader, "can_feedback")
    }
    if (can_engage == null) {
      missingField(reader, "can_engage")
    }
    if (can_boost == null) {
      missingField(reader, "can_boost")
    }
    if (can_diamond == null) {
      missingField(reader, "can_diamond")
    }
    if (can_pin == null) {
      missingField(reader, "can_pin")
    }

    // Named arguments keep the eight same-typed values from being swapped by position.
    return ArticleWatcherFragment.Auth(
      can_edit = can_edit,
      can_delete = can_delete,
      can_analyze = can_analyze,
      can_feedback = can_feedback,
      can_engage = can_engage,
      can_boost = can_boost,
      can_diamond = can_diamond,
      can_pin = can_pin
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleWatcherFragment.Auth,
  ) {
    // All eight keys are written unconditionally, in the order of RESPONSE_NAMES.
    writer.name("can_edit")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_edit)

    writer.name("can_delete")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_delete)

    writer.name("can_analyze")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_analyze)

    writer.name("can_feedback")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_feedback)

    writer.name("can_engage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_engage)

    writer.name("can_boost")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_boost)

    writer.name("can_diamond")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_diamond)

    writer.name("can_pin")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_pin)
  }
}
