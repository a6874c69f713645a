/*
 * Reads and writes the Range of SearchLocationPoiQuery, a wrapper around one required list named
 * data whose items are handled by SearchItemLocationAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchLocationPoiQuery
import app.graphql3.SearchLocationPoiQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see SearchLocationPoiQuery.Range
 */
object DataWrapperAdapter3: Resolver<Range> {
	private val RESPONSE_NAMES = listOf("data")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {

		var data: List<SearchLocationPoiQuery.SearchItem>? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// Each element passes through the notNull-wrapped SearchItemLocationAdapter, and
				// an array with no entries yields an empty list.
				0 -> data = Adapters.list(Adapters.notNull(SearchItemLocationAdapter,true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// Only absence of the key fails here, and the list's contents are not examined.
		if(data == null) {
			CoroutineFailures.fail(reader, "data")
		}
		return Range(data)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
		writer.name("data")
		Adapters.list(Adapters.notNull(SearchItemLocationAdapter,true)).accept(writer, customScalarAdapters, value.data)
	}
}
