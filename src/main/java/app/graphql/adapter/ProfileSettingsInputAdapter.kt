/*
 * Serializes the variables of CurrentBusinessSaveNameMutation into an already open JSON object. It
 * writes "displayname" as a string and then "sizeProfilePhotoS".
 */
package app.graphql.adapter

import app.graphql3.CurrentBusinessSaveNameMutation
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

public object ProfileSettingsInputAdapter {
  public fun write(
    writer: JsonWriter,
    `value`: CurrentBusinessSaveNameMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    writer.name("displayname")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayname)

    // Neither value is wrapped in Optional, so every request carries both keys. This one goes
    // through KeyScalarAdapter instead of StringAdapter.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
