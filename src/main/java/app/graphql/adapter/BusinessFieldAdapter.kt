/*
 * Converts BusinessRefreshTokenQuery.Data to and from a JSON object with one optional "business"
 * key. The nested object is read and written by IdTokenAdapter2 after wrapping it with obj() and
 * nullable().
 */
package app.graphql.adapter

import app.graphql3.BusinessRefreshTokenQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BusinessFieldAdapter: Adapter<BusinessRefreshTokenQuery.Data> {
  private val RESPONSE_NAMES = listOf("business")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessRefreshTokenQuery.Data {
    var business: BusinessRefreshTokenQuery.Business? = null
    // The loop reads keys until selectName returns an index that is not listed. If "business"
    // never appears, business stays null and the Data is still built, because the field is not
    // required.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> business = IdTokenAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BusinessRefreshTokenQuery.Data(business = business)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessRefreshTokenQuery.Data) {
    writer.name("business")
    (IdTokenAdapter2.obj().nullable()).toJson(writer, customScalarAdapters, value.business)
  }
}
