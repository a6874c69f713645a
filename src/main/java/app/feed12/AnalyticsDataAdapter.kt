/*
 * Converts QuestionNotificationFragment.SizeM1 to and from JSON by pairing its __typename with a
 * PhotoFragment that PhotoAdapter8 reads. fromJson makes two passes over one object: the first
 * collects __typename, and after the rewind PhotoAdapter8 reads the same fields again. writeValue
 * keeps that order and writes __typename before the photo fields.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object AnalyticsDataAdapter : Adapter<QuestionNotificationFragment.SizeM1> {

	private val RESPONSE_NAMES = listOf(
		"__typename",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment.SizeM1) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.SizeM1 {
		var photoFragment: PhotoFragment? = null
		var __typename: String? = null
		loop@while (true) {
			// Only index 0 is handled, so any other selectName result ends the first pass.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}
		// Read the same object again for the fragment fields
		reader.rewind()
		// This runs before the required __typename check, so a PhotoAdapter8 failure shows up before
		// a missing __typename does.
		photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
		// photoFragment is whatever PhotoAdapter8 returned, stored next to the typename from the
		// first pass.
		return QuestionNotificationFragment.SizeM1(
			__typename = __typename ?: missingField(reader, "__typename"),
			photoFragment = photoFragment
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment.SizeM1) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// The photo fields are written through the same adapter that parsed them in fromJson.
		PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
	}


}
