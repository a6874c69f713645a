/*
 * Converts PageRefreshTokenQuery.Data to and from JSON. On the page key, fromJson hands the nested
 * object to AuthCredentialsAdapter, wrapped as an object and as nullable. toJson writes the same
 * key with the same wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.PageRefreshTokenQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the data of PageRefreshTokenQuery: the nullable page, whose id and token
 * AuthCredentialsAdapter reads.
 */
internal object PageFieldAdapter3 : Adapter<PageRefreshTokenQuery.Data> {
  private val RESPONSE_NAMES = listOf("page")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageRefreshTokenQuery.Data {
    var page: PageRefreshTokenQuery.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent page key both leave page null, because no field is required
        // here.
        0 -> page = AuthCredentialsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageRefreshTokenQuery.Data(page = page)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageRefreshTokenQuery.Data) {
    writer.name("page")
    AuthCredentialsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.page)
  }
}
