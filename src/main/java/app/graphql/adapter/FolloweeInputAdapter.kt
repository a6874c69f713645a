/*
 * Serializes the variables of FollowPageSaveMutation as JSON fields for the request.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FollowPageSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object FolloweeInputAdapter {
  fun write(
    writer: JsonWriter,
    `value`: FollowPageSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // All four variables are written on every call, in this order, with no presence check: the
    // followee as a string, the action via ActionEnumAdapter.encode, and both photo sizes via
    // KeyScalarAdapter.writeValue.
    writer.name("followee")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.followee)
    writer.name("action")
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
