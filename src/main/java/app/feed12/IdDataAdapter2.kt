/*
 * Converts a LocationFragment.Review to and from JSON holding only an id. fromJson matches field
 * names against RESPONSE_NAMES, keeps the last id read and builds the Review once an unlisted
 * result ends the loop; toJson hands off to writeTo.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdDataAdapter2 : Adapter<LocationFragment.Review> {
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): LocationFragment.Review {
		var id: String? = null

		while (true) {
			// Index 0 is "id"; any other result returns the Review, and missingField is reached
			// when no id was read.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> return LocationFragment.Review(
					id = id ?: missingField(
						reader,
						"id"
					)
				)
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: LocationFragment.Review
	) {
		writeTo(writer, customScalarAdapters, value)
	}

	val RESPONSE_NAMES: List<String> = listOf("id")

	fun writeTo(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: LocationFragment.Review
	) {
		// No object is opened here, so the caller must already be inside one.
		writer.name("id")
		StringAdapter.toJson(
			writer,
			customScalarAdapters,
			value.id
		)
	}
}
