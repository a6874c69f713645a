/*
 * Maps ArticleMultiColumnFragment.Auth to and from a JSON object holding one required boolean,
 * can_engage. fromJson reads names until selectName returns anything other than 0, then builds the
 * Auth. writeValue writes that single field back.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CanEngageAdapter2 : Adapter<ArticleMultiColumnFragment.Auth> {

	private val RESPONSE_NAMES = listOf(
		"can_engage",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMultiColumnFragment.Auth) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleMultiColumnFragment.Auth {
		// Stays null until can_engage is seen. If the field never appears, missingField throws
		// instead of defaulting to false.
		var can_engage: Boolean? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> can_engage = BooleanAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}

		return ArticleMultiColumnFragment.Auth(
			can_engage = can_engage ?: missingField(reader, "can_engage")
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMultiColumnFragment.Auth) {
		// Only the field name and value are written, and no beginObject or endObject call happens
		// here.
		writer.name("can_engage")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.can_engage)
	}
}
