/*
 * Writes the six variables of CurrentUserRegisterMutation as name and value pairs into an object
 * the caller has already opened. Every key is written unconditionally and in a fixed order:
 * deviceId and registerName as plain strings, then four image size values through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.CurrentUserRegisterMutation
import com.apollographql.apollo3.api.json.JsonWriter

object DeviceRegistrationWriter {
  fun write(
    __writer: JsonWriter,
    _value: CurrentUserRegisterMutation,
    __customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    __writer.name("deviceId")
    StringAdapter.writeValue(__writer, __customScalarAdapters, _value.deviceId)
    __writer.name("registerName")
    StringAdapter.writeValue(__writer, __customScalarAdapters, _value.registerName)
    // The four size keys all go through KeyScalarAdapter, so a change to that adapter changes how
    // all four are encoded.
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
