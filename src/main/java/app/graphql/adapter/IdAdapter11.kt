/*
 * Reads and writes the Iap_order_save result of IapOrderSaveMutation, which carries only a
 * required string id.
 */
package app.graphql.adapter

import app.graphql3.IapOrderSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdAdapter11: Adapter<IapOrderSaveMutation.Iap_order_save> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapOrderSaveMutation.Iap_order_save {
    var id: String? = null

    // The loop runs until selectName gives anything but index 0, and only a matched id is stored.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An empty object {} ends the loop at once, leaving id null, so missingField throws here
    // instead of building a model.
    if (id == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    return IapOrderSaveMutation.Iap_order_save(
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapOrderSaveMutation.Iap_order_save) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
