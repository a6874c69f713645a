/*
 * Writes the two variables of a navigation-header profile watcher query: userId as a string and
 * then sizeProfilePhotoS through KeyScalarAdapter, both unconditionally.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

object UserPhotoAdapter {
   fun write(writer: JsonWriter,value: app.graphql3.NavigationHeaderProfileWatcherQuery,customScalarAdapters: CustomScalarAdapters,withDefaults: Boolean) {
      writer.name("userId")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.userId)
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer,customScalarAdapters,value.sizeProfilePhotoS)
   }
}
