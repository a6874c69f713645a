/*
 * Converts CommentArticleFragment.Auth to and from JSON through BooleanAdapter. resolve collects
 * the flags into nullable locals and builds the value at the end, and accept hands off to
 * writeFields.
 */
package app.feed12

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the seven permission flags of CommentArticleFragment.Auth. Each flag must be present as a boolean when reading,
 * and all seven are always written back.
 */
internal object PermissionsAdapter8 : Resolver<CommentArticleFragment.Auth> {
  /**
   * Each entry's index is the selectName result matched in resolve, so reordering this list
   * without also reordering the when branches would store one flag's value in another's local.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "can_delete",
    "can_ban",
    "can_edit",
    "can_analyze",
    "can_feedback",
    "can_engage",
    "can_hide"
  )

  /**
   * Writes name/value pairs only and opens or closes no object braces itself.
   */
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentArticleFragment.Auth,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleFragment.Auth {
    // Each local stays null until its key is seen, and a key that appears twice keeps the value
    // read last.
    var can_delete: Boolean? = null
    var canBan: Boolean? = null
    var can_edit: Boolean? = null
    var can_analyze: Boolean? = null
    var can_feedback: Boolean? = null
    var can_engage: Boolean? = null
    var canHide: Boolean? = null
    // Keys are taken in whatever order the JSON holds them, and the loop stops when selectName
    // returns an index with no branch below.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> can_delete = BooleanAdapter.resolve(reader, customScalarAdapters)
        1 -> canBan = BooleanAdapter.resolve(reader, customScalarAdapters)
        2 -> can_edit = BooleanAdapter.resolve(reader, customScalarAdapters)
        3 -> can_analyze = BooleanAdapter.resolve(reader, customScalarAdapters)
        4 -> can_feedback = BooleanAdapter.resolve(reader, customScalarAdapters)
        5 -> can_engage = BooleanAdapter.resolve(reader, customScalarAdapters)
        6 -> canHide = BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so their order must follow the CommentArticleFragment.Auth constructor. Swapping two
    // lines would silently swap two permissions. Any missing flag fails the whole read rather than
    // defaulting to false.
    return CommentArticleFragment.Auth(
      can_delete ?: fail(reader, "can_delete"),
      canBan ?: fail(reader, "can_ban"),
      can_edit ?: fail(reader, "can_edit"),
      can_analyze ?: fail(reader, "can_analyze"),
      can_feedback ?: fail(reader, "can_feedback"),
      can_engage ?: fail(reader, "can_engage"),
      canHide ?: fail(reader, "can_hide")
    )
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentArticleFragment.Auth,
  ) {
    // Output order is fixed by these calls rather than by the order read in, and each name matches
    // an entry of RESPONSE_NAMES, so this output reads back into the same seven flags.
    writer.name("can_delete")
    BooleanAdapter.accept(writer, customScalarAdapters, value.can_delete)
    writer.name("can_ban")
    BooleanAdapter.accept(writer, customScalarAdapters, value.can_ban)
    writer.name("can_edit")
    BooleanAdapter.accept(writer, customScalarAdapters, value.can_edit)
    writer.name("can_analyze")
    BooleanAdapter.accept(writer, customScalarAdapters, value.can_analyze)
    writer.name("can_feedback")
    BooleanAdapter.accept(writer, customScalarAdapters, value.can_feedback)
    writer.name("can_engage")
    BooleanAdapter.accept(writer, customScalarAdapters, value.can_engage)
    writer.name("can_hide")
    BooleanAdapter.accept(writer, customScalarAdapters, value.can_hide)
  }
}
