package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CountTotalAdapter2 : Adapter<QuoteFragment.QuoteComments> {
  private val RESPONSE_NAMES = listOf("count_total")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuoteFragment.QuoteComments {
    var countTotal: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // IntAdapter has no null form, unlike NullableIntAdapter, so countTotal must be a number.
        0 -> countTotal = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without countTotal fails here instead of defaulting to zero.
    if (countTotal == null) {
      missingField(reader, "count_total")
    }

    return QuoteFragment.QuoteComments(countTotal)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuoteFragment.QuoteComments) {
    writer.name("count_total")
    IntAdapter.toJson(writer, customScalarAdapters, value.countTotal)
  }
}
