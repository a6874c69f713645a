/*
 * Serializes the variables of PageAccountMeldeTraQuery into a JSON writer as three named entries.
 * pageId goes out as a string, followed by sizeProfilePhotoS and sizeProfilePhotoM through
 * KeyScalarAdapter, all sharing the caller's customScalarAdapters.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageAccountMeldeTraQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object PageIdVariablesWriter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: PageAccountMeldeTraQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("pageId")
    StringAdapter.accept(writer, customScalarAdapters, value.pageId)
    // Alias for the scalar adapters that are passed to each KeyScalarAdapter call below.
    val `$context` = customScalarAdapters
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, `$context`, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, `$context`, value.sizeProfilePhotoM)
  }
}
