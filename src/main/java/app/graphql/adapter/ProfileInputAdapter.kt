/*
 * Writes the variables of a CurrentUserSaveGoogleEmailMutation as JSON: the email string first,
 * then four size fields converted by KeyScalarAdapter. Every field is written, and none is
 * optional.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserSaveGoogleEmailMutation
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProfileInputAdapter {
  fun writeInput(writer: JsonWriter, value: CurrentUserSaveGoogleEmailMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("email")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.email)

    // The four size values below all go through the same KeyScalarAdapter, each as one name
    // followed by one value.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverS)

    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverM)
  }}
