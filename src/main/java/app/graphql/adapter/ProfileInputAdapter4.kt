/*
 * Writes the follow-user mutation's variables into a JSON object the caller has opened. The author
 * id is written as a string, the action through ActionEnumAdapter, and four photo and cover size
 * values through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.adapter2.KeyScalarAdapter
import app.graphql3.FollowUserSaveMutation
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import r4.JsonWriter

object ProfileInputAdapter4 {
  fun write(
    writer: JsonWriter,
    value: FollowUserSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    serializeVariables: Boolean
  ) {
    writer.name("authorId")
    StringAdapter.toJson(writer, customScalarAdapters, value.authorId)

    writer.name("action")
    ActionEnumAdapter.toJson(writer, customScalarAdapters, value.action)

    // The four size fields follow in a fixed order, photo before cover and S before M, each as its
    // own named entry.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverS)

    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
