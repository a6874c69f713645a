/*
 * Converts a photo input configuration entry between JSON and TextBlockInputPhoto, whose only
 * field is an optional integer max. accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery.TextBlockInputPhoto
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MaxValueAdapter : Resolver<TextBlockInputPhoto> {

    private val RESPONSE_NAMES = listOf("max")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TextBlockInputPhoto,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextBlockInputPhoto {
        var max: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable int adapter is used here, so both {"max": null} and an object with
                // no max key leave max as null.
                0 -> max = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No field is required, so this resolve has no fail path and always builds a
        // TextBlockInputPhoto.
        return TextBlockInputPhoto(max = max)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TextBlockInputPhoto,
    ) {
        writer.name("max")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
    }
}
