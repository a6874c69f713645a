/*
 * Reads and writes the object that wraps a single page field for NorroVexFragment2.OnNorroVexPage.
 * The nested page goes to TypedFragmentAdapter13 through obj(true), the buffered object wrapper.
 * That wrapper takes in the whole nested object before handing it over, so the inner adapter may
 * read it more than once.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PageAdapter9 : Adapter<NorroVexFragment2.OnNorroVexPage> {
  private val FIELD_NAMES: List<String> = listOf("page")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NorroVexFragment2.OnNorroVexPage {
    var page: NorroVexFragment2.Page? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> page = TypedFragmentAdapter13.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // page is required: if the key never appears, missingField throws instead of returning a value
    // with no page.
    if (page == null) {
      missingField(reader, "page")
    }
    return NorroVexFragment2.OnNorroVexPage(
        page = page
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorroVexFragment2.OnNorroVexPage
  ) {
    writer.name("page")
    TypedFragmentAdapter13.obj(true).toJson(writer, customScalarAdapters,
        value.page)
  }
}
