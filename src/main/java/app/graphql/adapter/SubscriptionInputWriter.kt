/*
 * Writes the variables of InboxSubscriptionQuery into a JSON object. subscriptionId and the three
 * photo size values are written on every call, the sizes through KeyScalarAdapter.writeValue.
 * beforeId and limit appear only when their Optional2 is Present.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.InboxSubscriptionQuery
import com.apollographql.apollo3.api.json.JsonWriter

internal object SubscriptionInputWriter {
  fun write(
    writer: JsonWriter,
    value: InboxSubscriptionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("subscriptionId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.subscriptionId)
    // Checking Present before writing the name keeps the key out of the output when beforeId was
    // never set. A Present null still emits the key.
    if (value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.beforeId)
    }

    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.present(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit)
    }

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
  }
}
