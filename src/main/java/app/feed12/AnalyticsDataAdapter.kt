package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * PhotoAdapter8 runs for every node whatever typename says, so photoFragment is always set.
 */
object AnalyticsDataAdapter : Adapter<AnalyticsDataWrapper.AnalyticsNode> {

	private val RESPONSE_NAMES = listOf(
		"__typename",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsDataWrapper.AnalyticsNode) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnalyticsDataWrapper.AnalyticsNode {
		var photoFragment: PhotoFragment? = null
		var typename: String? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = StringAdapter.fromJson(reader,
					customScalarAdapters)
				else -> break@loop
			}
		}
		// Read the same object again for the fragment fields
		reader.rewind()
		// This runs before the required typename check, so a PhotoAdapter8 failure shows up before
		// a missing typename does.
		photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
		return AnalyticsDataWrapper.AnalyticsNode(
			typename = typename ?: missingField(reader, "__typename"),
			photoFragment = photoFragment
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnalyticsDataWrapper.AnalyticsNode) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// The photo fields share this object with typename, with no nested key around them.
		PhotoAdapter8.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value.photoFragment)
	}


}
