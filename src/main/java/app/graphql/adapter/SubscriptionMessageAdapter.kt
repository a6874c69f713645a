/*
 * Writes the variables of an inbox seen mutation: the subscription and message ids as strings,
 * then profile photo sizes S and M and comment photo size M through KeyScalarAdapter. All five
 * fields are written every time, in this order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

object SubscriptionMessageAdapter {
   fun write(writer: JsonWriter,value: app.graphql3.InboxSubscriptionSeenMutation,customScalarAdapters: CustomScalarAdapters,withDefaults: Boolean) {
      writer.name("subscriptionId")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.subscriptionId)
      writer.name("messageId")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.messageId)
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfilePhotoS)
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfilePhotoM)
      writer.name("sizeCommentPhotoM")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeCommentPhotoM)
   }
}
