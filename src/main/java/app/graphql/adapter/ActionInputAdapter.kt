/*
 * Writes the variables of an InboxSubscriptionActionMutation as named JSON fields. The id goes as
 * a string, action through RawTokenAdapter2, and the three photo sizes through KeyScalarAdapter,
 * in this order with none skipped.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawTokenAdapter2
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.InboxSubscriptionActionMutation
import com.apollographql.apollo3.api.json.JsonWriter

public object ActionInputAdapter {
  public fun writeInput(
    writer: JsonWriter,
    value: InboxSubscriptionActionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Each name call must come right before its value's adapter call, since the writer pairs a
    // value with the last name given.
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("action")
    RawTokenAdapter2.write(writer, customScalarAdapters, value.action)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeCommentPhotoM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
