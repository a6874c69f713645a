/*
 * Converts the Search result of SearchQuestionQuery, imported here as QuestionRangeQuery, between
 * JSON and Kotlin through its one required "range" object. If "range" repeats, fromJson keeps the
 * last value read, and it requires the field before building Search. toJson writes the field back
 * under the same key. BeforeDataListAdapter handles the nested object in both directions.
 */
package app.graphql.adapter

import app.graphql3.SearchQuestionQuery as QuestionRangeQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

public object RangeDataAdapter6 : Adapter<QuestionRangeQuery.Search> {
  private val FIELD_NAMES: List<String> = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionRangeQuery.Search {
    var _range: QuestionRangeQuery.QuestionRange? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Plain obj() opens and closes the nested object around BeforeDataListAdapter. It adds no
        // buffering, unlike the obj(true) calls in other adapters here.
        0 -> _range = BeforeDataListAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val range0 = _range
    if (range0 == null) {
      missingField(reader, "range")
    }
    return QuestionRangeQuery.Search(range = range0)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionRangeQuery.Search,
  ) {
    writer.name("range")
    BeforeDataListAdapter.obj().toJson(writer, customScalarAdapters,
        value.range)
  }
}
