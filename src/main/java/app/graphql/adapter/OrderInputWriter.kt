/*
 * Writes the variables of IapOrderSaveMutation into an object that the caller has begun. It writes
 * one key, order, whose value SkuInputAdapter serializes inside braces added by obj().
 */
package app.graphql.adapter

import app.adapter2.SkuInputAdapter
import app.graphql3.IapOrderSaveMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OrderInputWriter {

  fun writeOrder(writer: JsonWriter,
                 value: IapOrderSaveMutation,
                 customScalarAdapters: CustomScalarAdapters,
                 isAnyPresent: Boolean) {
    writer.name("order")
    SkuInputAdapter.obj().toJson(writer, customScalarAdapters, value.order)
  }
}
