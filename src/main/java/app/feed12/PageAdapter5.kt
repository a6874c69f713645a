/*
 * Reads and writes SearchItem.OnSearchItemPageSponsor, whose single required field "page" is
 * delegated to TypenameFragmentAdapter12 through obj.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageAdapter5 : Resolver<SearchItem.OnSearchItemPageSponsor> {
	private val RESPONSE_NAMES = listOf("page")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.OnSearchItemPageSponsor) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem.OnSearchItemPageSponsor {
		var page: SearchItem.Page1? = null

		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Passes the same second argument to obj that write uses, so reading and writing
				// wrap the page adapter the same way.
				0 -> page = obj(TypenameFragmentAdapter12, true).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// If the object has no "page" key, page is still null here and fail is called with that
		// name.
		return SearchItem.OnSearchItemPageSponsor(page ?: fail(reader, "page"))
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.OnSearchItemPageSponsor) {
		writer.name("page")
		obj(TypenameFragmentAdapter12, true).accept(writer, customScalarAdapters, value.page)
	}
}
