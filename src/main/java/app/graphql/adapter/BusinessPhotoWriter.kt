/*
 * Writes a BusinessShortProfileWatcherQuery's businessId as a string and its sizeProfilePhotoS
 * through KeyScalarAdapter. Both go out as two named entries in a JSON object that the caller has
 * opened and will close.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.BusinessShortProfileWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Profile Photo */
object BusinessPhotoWriter {
  fun write(
    writer: JsonWriter,
    value: BusinessShortProfileWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("businessId")
    StringAdapter.toJson(writer, customScalarAdapters, value.businessId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
