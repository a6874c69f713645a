/*
 * Reads and writes Data2, which pairs a required __typename with a search item fragment taken from
 * the same JSON object. fromJson scans for __typename, rewinds, and passes the whole object to
 * SearchItemAdapter4. toJson writes __typename and then lets that adapter write the fragment's
 * fields into the same object.
 */
package app.feed12

import app.feed12.FeedQueryData.Data2
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameAdapter25 : Adapter<Data2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data2 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns to the start of the object, so SearchItemAdapter4 reads it from its first
    // field and not from where the __typename scan stopped.
    reader.rewind()
    val searchItemAccountFragment: SearchItem =
        SearchItemAdapter4.fromJson(reader, customScalarAdapters)
    // The fragment is parsed before this check, so a missing __typename throws only after
    // SearchItemAdapter4 has read the whole object.
    return Data2(
        __typename = __typename
            ?: missingField(reader, "__typename"),
        searchItemAccountFragment = searchItemAccountFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SearchItemAdapter4.toJson(writer, customScalarAdapters, value.searchItemAccountFragment)
  }
}
