/*
 * Writes the four size variables of CurrentPageMigrateMutation as name and value pairs into an
 * object the caller has already opened. Each goes through KeyScalarAdapter and each is written
 * unconditionally; they are the same four size keys that DeviceRegistrationWriter writes after its
 * two strings.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageMigrateMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePhotoSizesWriter {
  fun write(
    __writer: JsonWriter,
    _value: CurrentPageMigrateMutation,
    __customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    __writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizeProfilePhotoS)
    __writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizeProfilePhotoM)
    __writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizeProfileCoverS)
    __writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizeProfileCoverM)
  }
}
