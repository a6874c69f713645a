/*
 * Writes the variables of ReviewLocationSaveMutation into a JSON object that is already open: an
 * optional id, the required review input via ReviewInputAdapter, and two image size keys.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.ReviewInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ReviewLocationSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ReviewWriter {
    fun write(writer: JsonWriter, value: ReviewLocationSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // id is written only when it is Optional2.Present, so an absent id leaves no key at all in
        // the output.
        if (value.id is Optional2.Present<*>) {
            writer.name("id")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.id)
        }
        writer.name("review")
        Adapters.nonNull(ReviewInputAdapter, false).accept(writer, customScalarAdapters, value.review)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
