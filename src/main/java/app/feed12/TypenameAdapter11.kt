/*
 * Reads and writes a series page that combines a __typename field with account fragment fields
 * kept in the same JSON object. fromJson makes two passes over that object: one for __typename,
 * then, after rewind, a full pass through AccountAdapter, so the reader must support rewinding.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameAdapter11: Adapter<SeriesFragment.SeriesPage> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesFragment.SeriesPage {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()
    val pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)

    // This check runs only after AccountAdapter has read the object, so a failure there surfaces
    // before a missing __typename does.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return SeriesFragment.SeriesPage(
      __typename = typename,
      pageOnAccountFragment = pageOnAccountFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesFragment.SeriesPage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written into the same object as __typename rather than into a
    // nested one.
    AccountAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
