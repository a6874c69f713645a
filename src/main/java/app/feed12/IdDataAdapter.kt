/*
 * Converts ArticlePreviewFragment.Question to and from JSON, where the only field is a required
 * string id. fromJson loops selectName over the one-entry RESPONSE_NAMES and builds the Question
 * after the loop. writeValue writes the id back under the same name.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdDataAdapter : Adapter<ArticlePreviewFragment.Question> {

	private val RESPONSE_NAMES = listOf(
		"id",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Question) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Question {
		// Null until id is read. If the object repeats id, the loop assigns again, so the later
		// value wins.
		var id: String? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = StringAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}

		// Without an id, missingField throws, so no Question is returned.
		return ArticlePreviewFragment.Question(
			id = id ?: missingField(reader, "id")
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Question) {
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
	}


}
