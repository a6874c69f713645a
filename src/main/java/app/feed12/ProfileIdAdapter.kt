/*
 * Converts ReactionFragment.Article to and from a JSON object whose only field is a required
 * string id. fromJson reads the id with StringAdapter inside the selectName loop, and writeValue
 * writes it back under the same name.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ProfileIdAdapter : Adapter<ReactionFragment.Article> {

	private val RESPONSE_NAMES = listOf(
		"id",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionFragment.Article) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionFragment.Article {
		// Null marks an id not yet seen, and a second id key in the same object replaces the
		// first.
		var id: String? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = StringAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}

		// A missing id throws through missingField, so no article is built without one.
		return ReactionFragment.Article(
			id = id ?: missingField(reader, "id")
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionFragment.Article) {
		// writeValue does not call beginObject or endObject, so only the name and value are
		// emitted.
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
	}


}
