/*
 * Reads and writes QuestionTeaserFragment.Range, an object whose only field, "data", is a list of
 * image objects built by ImageAdapter3. Resolve and write use the same list(nullable(obj(...)))
 * chain, so both directions handle the entries alike.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.QuestionTeaserFragment.Data

object DataListAdapter5 : Resolver<QuestionTeaserFragment.Range> {
	/**
	 * The index that selectName returns points into this list, so 0 means "data".
	 */
	private val RESPONSE_NAMES = listOf("data")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment.Range) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserFragment.Range {
		var data: List<Data?>? = null

		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Entries may be null, as QuestionTeaserFragment.Range allows; each one present is an
				// object.
				0 -> data = list(nullable(obj(ImageAdapter3))).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// Only a missing "data" key calls fail. An empty list is non-null, so [] gives a Range
		// with no entries.
		return QuestionTeaserFragment.Range(data ?: fail(reader, "data"))
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment.Range) {
		// The "data" name is always written, even for an empty list.
		writer.name("data")
		list(nullable(obj(ImageAdapter3))).accept(writer, customScalarAdapters, value.data)
	}
}
