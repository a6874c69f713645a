/*
 * Reads and writes a QuestionFragment.Location as a JSON object with two required string fields,
 * id and name. fromJson accepts the fields in either order because selectName returns each one's
 * index in RESPONSE_NAMES. writeValue writes id first, then name.
 */
package app.feed12

import app.feed12.QuestionFragment.Location
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ImageDataAdapter : Adapter<Location> {

	private val RESPONSE_NAMES = listOf(
		"id",
		"name",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location {
		var id: String? = null
		var name: String? = null
		loop@while (true) {
			// Index 0 maps to id and index 1 to name, so the order of RESPONSE_NAMES must match
			// these branches.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = StringAdapter.fromJson(reader,
					customScalarAdapters)
				1 -> name = StringAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}

		// The checks run in argument order, so a missing id throws before name is ever checked.
		return Location(
			id = id ?: missingField(reader, "id"),
			name = name ?: missingField(reader, "name")
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location) {
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
	}


}
