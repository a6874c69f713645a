/*
 * Converts the article inside a diamond-transfer notification between JSON and a model made of
 * __typename and a fragment parsed by InvestFragmentAdapter. Reading scans the object once for
 * __typename, then rewinds so the fragment adapter can read all fields from the top of the same
 * object. Writing places __typename first and then the fragment's fields in that same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object NotificationTypenameAdapter : Adapter<NotificationDiamondTransferFragment.Article> {
  private val typenameField = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationDiamondTransferFragment.Article
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): NotificationDiamondTransferFragment.Article {
    var typename: String? = null
    while (true) {
      when (reader.selectName(typenameField)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from the start
    reader.rewind()
    val articleFragment = InvestFragmentAdapter.fromJson(reader,
        customScalarAdapters)

    // This check comes after the fragment read, so InvestFragmentAdapter has already run before a
    // missing __typename makes missingField throw.
    val __typename = typename ?: missingField(reader, "__typename")
    return NotificationDiamondTransferFragment.Article(__typename, articleFragment)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationDiamondTransferFragment.Article
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment is written flat, with no field name of its own, mirroring how fromJson reads it
    // from the shared object.
    InvestFragmentAdapter.accept(writer, customScalarAdapters, value.notificationArticleInfoFragment)
  }
}
