/*
 * Writes the two variables of BusinessShortWatcherQuery: the businessId string, then
 * sizeProfilePhotoS through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.BusinessShortWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object BusinessInputWriter {
  public fun write(
    writer: JsonWriter,
    `value`: BusinessShortWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Neither field is wrapped in Optional2, so both are emitted on every call in this fixed
    // order.
    writer.p0("businessId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
