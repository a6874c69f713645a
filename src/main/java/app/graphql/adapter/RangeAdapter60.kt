/*
 * Reads and writes the Official_account_pages object of OfficialAccountPagesQuery, passing its
 * "range" value to ListPageAdapter3 wrapped with obj(). fromJson loops while selectName returns 0
 * and keeps the last "range" seen. toJson always emits the key followed by the nested object.
 */
package app.graphql.adapter

import app.graphql3.OfficialAccountPagesQuery.Official_account_pages
import app.graphql3.OfficialAccountPagesQuery.Range
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Holds the single required "range" field of Official_account_pages.
 */
object RangeAdapter60 : Adapter<Official_account_pages> {
  private val RESPONSE_NAMES = listOf(
      "range"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Official_account_pages {
    var _range: Range? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _range = ListPageAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An input like {} leaves _range null and missingField throws, so an Official_account_pages is
    // never built without a range.
    return Official_account_pages(
        range = _range ?: missingField(reader, "range")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Official_account_pages,
  ) {
    writer.name("range")
    ListPageAdapter3.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
