/*
 * Reads and writes the location returned by ReviewLocationSaveMutation: a __typename plus the
 * fields of a LocationWithReviewsFragment. fromJson takes __typename itself and hands the whole
 * object to SecurityReviewsAdapter. toJson writes __typename, then lets that adapter write the
 * fragment fields into the same JSON object.
 */
package app.graphql.adapter

import app.feed12.LocationWithReviewsFragment
import app.feed12.SecurityReviewsAdapter
import app.graphql3.ReviewLocationSaveMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameWithBusinessAdapter : Adapter<ReviewLocationSaveMutation.Location> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewLocationSaveMutation.Location {
        var typename: String? = null
        lateinit var rawResult: LocationWithReviewsFragment

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    reader.rewind()
                    rawResult = SecurityReviewsAdapter.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }

        return ReviewLocationSaveMutation.Location(
            __typename = typename ?: missingField(reader, "__typename"),
            locationWithReviewsFragment = rawResult,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReviewLocationSaveMutation.Location,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        SecurityReviewsAdapter.toJson(writer, customScalarAdapters, value.locationWithReviewsFragment)
    }
}
