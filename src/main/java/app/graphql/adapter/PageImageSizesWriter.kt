/*
 * Writes the variables of PageRoleInvitationWatcherQuery: pageId as a string, followed by the
 * small and medium profile photo sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PageRoleInvitationWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object PageImageSizesWriter {
  public fun write(
    writer: JsonWriter,
    `value`: PageRoleInvitationWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // None of these fields is Optional2, so all three are written on every call in the order
    // pageId, sizeProfilePhotoS, sizeProfilePhotoM.
    writer.p0("pageId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pageId)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
