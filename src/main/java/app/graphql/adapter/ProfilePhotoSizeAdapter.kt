/*
 * Writes the sizeProfilePhotoS field of CurrentBusinessRegisterMutation to JSON through
 * KeyScalarAdapter, as one name/value pair inside an object the caller has already opened.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentBusinessRegisterMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * size fields format adapters
 */
object ProfilePhotoSizeAdapter {
    /**
     * Writes the key before the value, as JsonWriter needs inside an object.
     */
    fun writeSizeProfilePhoto(
        writer: JsonWriter, value: CurrentBusinessRegisterMutation,
        customScalarAdapters: CustomScalarAdapters, shouldWriteDefault: Boolean
    ) {
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)


    }

}
