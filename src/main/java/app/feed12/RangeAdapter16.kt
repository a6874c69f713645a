/*
 * Reads and writes FeedQueryData.Accounts1. Its only field, range, is required and handled by
 * InvestSuggestDataAdapter wrapped in obj(), so the range value is read and written as its own
 * nested JSON object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter16 : Adapter<FeedQueryData.Accounts1> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Accounts1) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Accounts1 {
    var range_: FeedQueryData.Range2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range_ = InvestSuggestDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so a response without range never reaches the constructor, and range_
    // is treated as non-null there.
    if (range_ == null) {
      missingField(reader, "range")
    }

    return FeedQueryData.Accounts1(
        range = range_
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.Accounts1
  ) {
    writer.name("range")
      InvestSuggestDataAdapter.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
