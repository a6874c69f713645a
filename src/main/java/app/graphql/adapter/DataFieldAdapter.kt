package app.graphql.adapter

import app.graphql3.PageCategoriesQuery.Data
import app.graphql3.PageCategoriesQuery.Range7
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DataFieldAdapter : Adapter<Range7> {
  private val RESPONSE_NAMES = listOf(
      "data",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range7 {
    var data: List<Data>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each list element is read as its own buffered object, and an empty array gives an empty
        // list.
        0 -> data = TypenameFragmentAdapter8.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // data is required. If the key never appears, missingField throws rather than defaulting to an
    // empty list.
    val _data = data ?: missingField(reader, "data")
    return Range7(
        data = _data,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range7) {
    writer.name("data")
    TypenameFragmentAdapter8.obj(true).list()
        .toJson(writer, customScalarAdapters, value.data)
  }
}
