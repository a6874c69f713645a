/*
 * Converts BookmarkLocationSaveMutation.BookmarkLocationSave between JSON and Kotlin. Its one
 * required field, "location", is an object whose fields are read and written through
 * TypedFragmentAdapter7.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkLocationSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter8 : Resolver<BookmarkLocationSaveMutation.BookmarkLocationSave> {
	private val RESPONSE_NAMES = listOf("location")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkLocationSaveMutation.BookmarkLocationSave) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkLocationSaveMutation.BookmarkLocationSave {
		var _location: BookmarkLocationSaveMutation.Location? = null
		while (true) {
			// The loop stops at the first result other than 0, and a repeated "location" key keeps
			// the last object read.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _location = Adapters.obj(TypedFragmentAdapter7, true).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// If "location" is absent, _location stays null, and the elvis hands the reader and the
		// key name to CoroutineFailures.fail instead of constructing the result.
		return BookmarkLocationSaveMutation.BookmarkLocationSave(
			location = _location ?: CoroutineFailures.fail(reader, "location")
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkLocationSaveMutation.BookmarkLocationSave) {
		writer.name("location")
		// The adapter combination matches the one in resolve, so the written object has the same
		// shape that is read back.
		Adapters.obj(TypedFragmentAdapter7, true).accept(writer, customScalarAdapters, value.location)
	}
}
