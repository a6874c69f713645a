/*
 * Writes the variables of CurrentUserAcceptPageMutation as named JSON fields: a required pageId
 * string and two photo sizes encoded by KeyScalarAdapter. It writes only names and values, so the
 * caller must already have an object open.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserAcceptPageMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePageInputAdapter {
  fun writeInput(
    writer: JsonWriter,
    `value`: CurrentUserAcceptPageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // All three keys are always written, in this order; there is no optional variable to skip.
    writer.name("pageId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pageId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
