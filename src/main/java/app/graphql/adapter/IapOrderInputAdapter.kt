/*
 * Serializes the variables of DiamondPurchaseSaveMutation: write emits a single "iap_order" entry
 * as a string through StringAdapter.
 */
package app.graphql.adapter

import app.graphql3.DiamondPurchaseSaveMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

public object IapOrderInputAdapter {
  public fun write(
    writer: JsonWriter,
    `value`: DiamondPurchaseSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    // The caller must already have opened the enclosing JSON object, because write only adds a
    // name and value and never begins or ends an object.
    writer.name("iap_order")
    StringAdapter.toJson(writer, customScalarAdapters, value.iap_order)
  }
}
