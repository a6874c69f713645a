/*
 * Maps the response data of CurrentPageSaveNameMutation to and from JSON through its one field,
 * "currentpage_save_name". The nested object goes through TypenameAndPayloadAdapter2 wrapped with
 * obj(true) and nullable(). Reading and writing use that same wrapping, so what toJson emits can
 * be read back by fromJson.
 */
package app.graphql.adapter

import app.graphql3.CurrentPageSaveNameMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

public object CurrentPageSaveNameAdapter : Adapter<CurrentPageSaveNameMutation.Data> {
  private val FIELD_NAMES: List<String> = listOf("currentpage_save_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageSaveNameMutation.Data {
    var _currentpage_save_name: CurrentPageSaveNameMutation.Currentpage_save_name? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _currentpage_save_name =
            TypenameAndPayloadAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check here: if the key never appears, the result is built with
    // currentpageSaveName set to null.
    return CurrentPageSaveNameMutation.Data(
      currentpageSaveName = _currentpage_save_name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPageSaveNameMutation.Data,
  ) {
    writer.name("currentpage_save_name")
    TypenameAndPayloadAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentpageSaveName)
  }
}
