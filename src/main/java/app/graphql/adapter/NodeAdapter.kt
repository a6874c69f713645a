/*
 * Reads and writes SearchLocationPoiQuery.SearchItemLocationPOIData, whose own "__typename" and
 * "id" fields sit in the same object as the fields StatLocationAdapter handles. readNode makes two
 * passes over one object. It first collects __typename and id, then rewinds so StatLocationAdapter
 * reads the same object from its start. writeNode writes the two fields and then lets
 * StatLocationAdapter add its own fields to that object.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.SearchLocationPoiQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NodeAdapter {
  private val RESPONSE_NAMES = listOf("__typename", "id")

  /**
   * The typename argument seeds the local variable of the same name. It is kept when the object
   * has no "__typename" key, and is replaced when the key is present.
   */
  fun readNode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SearchLocationPoiQuery.SearchItemLocationPOIData {
    var typename: String? = typename
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The loop above has already consumed the object's names. Without the rewind,
    // StatLocationAdapter would begin at the end of the object.
    reader.rewind()
    val onSearchItemLocationPOI = StatLocationAdapter.resolve(reader, customScalarAdapters)

    // The checks run after the second pass, so StatLocationAdapter has already read the object
    // before a missing id is reported.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    if (id == null) CoroutineFailures.fail(reader, "id")

    return SearchLocationPoiQuery.SearchItemLocationPOIData(
        __typename = typename,
        id = id,
        onSearchItemLocationPOI = onSearchItemLocationPOI
    )
  }

  fun writeNode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationPoiQuery.SearchItemLocationPOIData) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)

    // No name comes before this call, so StatLocationAdapter's fields are written straight into
    // the current object.
    StatLocationAdapter.accept(writer, customScalarAdapters, value.onSearchItemLocationPOI)
  }
}
