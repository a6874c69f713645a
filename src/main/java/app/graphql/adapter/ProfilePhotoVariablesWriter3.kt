/*
 * Writes the variables of InboxSubscriptionPrepareMutation as named JSON entries. page goes out as
 * a string, followed by three size values, sizeProfilePhotoS, sizeProfilePhotoM and
 * sizeCommentPhotoM, each written by KeyScalarAdapter with the caller's scalar adapters.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.InboxSubscriptionPrepareMutation
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePhotoVariablesWriter3 {
  fun writeVariables(
    writer: JsonWriter,
    `value`: InboxSubscriptionPrepareMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Only names and values are written here, so the writer has to be inside an open JSON object
    // already.
    writer.name("page")
    StringAdapter.accept(writer, customScalarAdapters, value.page)
    val `$context` = customScalarAdapters
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, `$context`, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, `$context`, value.sizeProfilePhotoM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, `$context`, value.sizeCommentPhotoM)
  }
}
