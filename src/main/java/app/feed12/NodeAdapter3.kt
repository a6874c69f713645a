/*
 * Reads and writes a page creator whose typename the caller has already taken from the JSON. read
 * collects __typename, then reads the same object twice, first as AuthDataAdapter data and then as
 * ArticleAttachmentAdapter data, rewinding before each read. write emits __typename and lets both
 * fragments append their fields to that one object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object NodeAdapter3 {
  private val RESPONSE_NAMES = listOf("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleStatsFragment.PageCreator {
    // Seeded with the caller's typename so that a value is present even if __typename was consumed
    // before this call.
    var currentTypename: String? = typename

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentTypename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // Stepping back to the object start lets AuthDataAdapter see every field, not only those
          // after __typename.
          reader.rewind()
          break
        }
      }
    }

    val onPage = AuthDataAdapter.fromJson(reader, customScalarAdapters)

    // each fragment reads the same object again from its start
    reader.rewind()
    val accountFragment = ArticleAttachmentAdapter.fromJson(reader, customScalarAdapters)

    // This is checked only after both fragment reads, and missingField throws.
    if (currentTypename == null) {
      missingField(reader, "__typename")
    }

    return ArticleStatsFragment.PageCreator(currentTypename, onPage, accountFragment)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.PageCreator) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AuthDataAdapter.toJson(writer, customScalarAdapters, value.onPage)

    ArticleAttachmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
  }
}
