package app.graphql.adapter

import app.graphql2.CurrentPageSaveNameQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CurrentPageSaveNameAdapter : Adapter<CurrentPageSaveNameQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf("currentpage_save_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageSaveNameQuery.Data {
    var _currentpage_save_name: CurrentPageSaveNameQuery.CurrentpageSaveName? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the object before the inner adapter reads it; nullable() turns a JSON
        // null into Kotlin null.
        0 -> _currentpage_save_name =
            CurrentpageSaveNameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No missingField check here: an absent or null key leaves currentpage_save_name null.
    return CurrentPageSaveNameQuery.Data(
      currentpage_save_name = _currentpage_save_name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPageSaveNameQuery.Data,
  ) {
    writer.name("currentpage_save_name")
    CurrentpageSaveNameAdapter.obj(true).nullable().write(writer, customScalarAdapters,
        value.currentpage_save_name)
  }

  /**
   * Forwards to toJson unchanged; it is private, so only toJson above uses it.
   */
  private fun <T> Adapter<T>.write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: T,
  ) = toJson(writer, customScalarAdapters, value)
}
