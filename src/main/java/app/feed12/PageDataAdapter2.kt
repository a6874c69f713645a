/*
 * Reads and writes the sponsor part of a search item, whose single required field, page, is
 * handled by TypenameWithFragmentAdapter.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PageDataAdapter2 : Adapter<SearchItem2.OnSearchItemPageSponsor> {
  private val RESPONSE_NAMES = listOf("page")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.OnSearchItemPageSponsor {
    var page: SearchItem2.Page1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the page object in memory so TypenameWithFragmentAdapter can rewind within it.
        0 -> page = TypenameWithFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so an object without page, such as {}, never yields a result.
    if (page == null) {
      missingField(reader, "page")
    }

    return SearchItem2.OnSearchItemPageSponsor(page)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemPageSponsor) {
    writer.name("page")
    // Writing wraps page with the same obj(true) adapter used for reading, so page is written as a
    // nested object under its key.
    TypenameWithFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.page)
  }
}
