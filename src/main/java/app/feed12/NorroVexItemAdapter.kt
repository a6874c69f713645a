/*
 * Reads and writes SeriesTeaserFragment.Page, an object whose only field of its own is __typename,
 * alongside a fragment handled by AccountAdapter2. fromJson scans for __typename, rewinds, and
 * lets AccountAdapter2 parse the same object again. toJson writes __typename first, then the
 * fragment's fields into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object NorroVexItemAdapter : Adapter<SeriesTeaserFragment.Page> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserFragment.Page {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads the same object again from the start
    reader.rewind()
    val pageOnAccountShortFragment = AccountAdapter2.fromJson(reader, customScalarAdapters)

    // A response without __typename fails through missingField rather than giving a null __typename.
    return SeriesTeaserFragment.Page(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageOnAccountShortFragment = pageOnAccountShortFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserFragment.Page) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No field name is written before the fragment, so AccountAdapter2 adds its fields directly to
    // the object that is already open.
    AccountAdapter2.toJson(writer, customScalarAdapters, value.pageOnAccountShortFragment)
  }
}
