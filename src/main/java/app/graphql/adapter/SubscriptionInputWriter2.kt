/*
 * Writes the variables of InboxSubscriptionWatcherQuery as name/value pairs into an object that
 * the caller has begun. The subscription id goes out as a plain string, followed by three image
 * sizes through KeyScalarAdapter. All four keys are always written, in this order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.InboxSubscriptionWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object SubscriptionInputWriter2 {

  fun writeSubscriptionInput(writer: JsonWriter,
                             value: InboxSubscriptionWatcherQuery,
                             customScalarAdapters: CustomScalarAdapters,
                             isAnyPresent: Boolean) {
    writer.name("subscriptionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
  }
}
