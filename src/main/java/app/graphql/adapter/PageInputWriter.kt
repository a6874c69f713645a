/*
 * Writes the variables of PageAccountWithInboxSubscriptionDataWatcherQuery as name/value pairs
 * into an object that the caller has already begun. The page id goes out as a plain string, and
 * two image sizes go through KeyScalarAdapter. All three are always written, in this order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageAccountWithInboxSubscriptionDataWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object PageInputWriter {

  fun writePageInput(writer: JsonWriter,
                     value: PageAccountWithInboxSubscriptionDataWatcherQuery,
                     customScalarAdapters: CustomScalarAdapters,
                     isAnyPresent: Boolean) {
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
