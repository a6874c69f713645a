/*
 * Converts the OnSearchItemPage part of a SearchItem. The nested object under the page key is read
 * and written through TypenameFragmentAdapter40, and accept delegates to writePage.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the page variant of SearchItem. Its single field "page" is required and fails by name when
 * it is not present.
 */
object PageAdapter4 : Resolver<SearchItem.OnSearchItemPage> {
	private val RESPONSE_NAMES = listOf("page")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.OnSearchItemPage) {
		writePage(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem.OnSearchItemPage {
		var page: SearchItem.Page? = null

		// The labeled break leaves the loop when selectName returns anything but 0; a repeated
		// page key overwrites the earlier value.
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> page = obj(TypenameFragmentAdapter40, true).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// page is checked only once the loop has ended, so the key's position in the JSON object
		// does not matter.
		return SearchItem.OnSearchItemPage(page ?: fail(reader, "page"))
	}

	fun writePage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem.OnSearchItemPage) {
		writer.name("page")
		obj(TypenameFragmentAdapter40, true).accept(writer, customScalarAdapters, value.page)
	}
}
