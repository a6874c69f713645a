/*
 * Reads and writes the result of ReviewLocationSaveMutation: a String id plus a location object,
 * which goes to TypenameWithBusinessAdapter through Adapters.obj. resolve accepts the two keys in
 * any order and requires both, checking id first. accept writes id, then location, using the same
 * adapter for each field as resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.ReviewLocationSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdLocationAdapter : Resolver<ReviewLocationSaveMutation.ReviewLocationSaveResult> {
    private val RESPONSE_NAMES = listOf("id", "location")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ReviewLocationSaveMutation.ReviewLocationSaveResult {
        var id: String? = null
        var location: ReviewLocationSaveMutation.Location? = null

        while (true) {
            // 0 selects id and 1 selects location; for example {"location":{...},"id":"7"} fills
            // location, then id, and exits on the next result.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> location =
                        Adapters.obj(TypenameWithBusinessAdapter, true).resolve(reader,
                                customScalarAdapters)

                else -> break
            }
        }

        // Both fields are required; an object with neither reports id, since id is checked first.
        if (id == null) fail(reader, "id")

        if (location == null) fail(reader, "location")

        return ReviewLocationSaveMutation.ReviewLocationSaveResult(
            id = id,
            location = location);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: ReviewLocationSaveMutation.ReviewLocationSaveResult) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("location")
        // Uses the same obj wrapper and flag as resolve for the nested location.
        Adapters.obj(TypenameWithBusinessAdapter,
                true).accept(writer, customScalarAdapters, value.location)

    }
}
