/*
 * Writes the variables of a page account-with-cover query as JSON fields: pageId as a string, then
 * two profile photo sizes and two cover sizes, each through KeyScalarAdapter. Every field is
 * written unconditionally, in this order, with each name paired with exactly one value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

object PageProfilePhotosAdapter {
   fun write(writer: JsonWriter,value: app.graphql3.PageAccountWithCoverWatcherQuery,customScalarAdapters: CustomScalarAdapters,withDefaults: Boolean) {
      writer.name("pageId")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.pageId)
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfilePhotoS)
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfilePhotoM)
      writer.name("sizeProfileCoverS")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfileCoverS)
      writer.name("sizeProfileCoverM")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfileCoverM)
   }
}
