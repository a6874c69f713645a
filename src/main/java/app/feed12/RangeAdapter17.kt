/*
 * Parses the accounts object of FeedQueryData, whose only field is range. It passes that nested
 * object to DataPageAdapter inside the plain obj() wrapper and writes it back the same way.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter17 : Adapter<FeedQueryData.Accounts> {
  private val FIELD_NAMES: List<String> = listOf("range")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedQueryData.Accounts {
    var range: FeedQueryData.Range? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> range = DataPageAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // range has no nullable wrapper, so an absent key ends in missingField throwing rather than in
    // a null range.
    if (range == null) {
      missingField(reader, "range")
    }
    return FeedQueryData.Accounts(
        range = range
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.Accounts
  ) {
    writer.name("range")
    DataPageAdapter.obj().toJson(writer, customScalarAdapters,
        value.range)
  }
}
