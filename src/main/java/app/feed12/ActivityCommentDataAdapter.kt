/*
 * Reads and writes a PaymentPayForFragment.Page from JSON in two passes over the same object.
 * fromJson first scans for __typename, then rewinds the reader so AccountAdapter can read the
 * fragment fields into pageOnAccountFragment. writeValue follows the same order: it writes
 * __typename, then hands the remaining fields to AccountAdapter.write.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ActivityCommentDataAdapter : Adapter<PaymentPayForFragment.Page> {

	private val RESPONSE_NAMES = listOf(
		"__typename",
	)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayForFragment.Page) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentPayForFragment.Page {
		// Starts as null, but AccountAdapter assigns it after the rewind and before the
		// constructor call.
		var page: PageOnAccount? = null
		var __typename: String? = null
		loop@while (true) {
			// Only index 0 (__typename) is handled, and any other selectName result ends this
			// first pass.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// Read the same object again for the fragment fields
		reader.rewind()
		page = AccountAdapter.fromJson(reader, customScalarAdapters)
		// A missing __typename reaches missingField, which throws, but only after AccountAdapter
		// has already read the object.
		return PaymentPayForFragment.Page(
			__typename = __typename ?: missingField(reader, "__typename"),
			pageOnAccountFragment = page
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayForFragment.Page) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// writeValue never calls beginObject or endObject, so only the names and values are
		// emitted here.
		AccountAdapter.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value.pageOnAccountFragment)
	}


}
