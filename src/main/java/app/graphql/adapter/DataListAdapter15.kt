/*
 * Reads and writes SearchRange, the local alias for the Range type of SearchCountryStateQuery. Its
 * only field is a required list of search items, each parsed by SearchItemLocationUnionAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchCountryStateQuery
import app.graphql3.SearchCountryStateQuery.SearchItem as SearchItemLocationUnion
import app.graphql3.SearchCountryStateQuery.Range as SearchRange
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see SearchCountryStateQuery.SearchRange
 */
object DataListAdapter15: Resolver<SearchRange> {
	private val RESPONSE_NAMES = listOf("data")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchRange {

		// Declared nullable only so that the check after the loop can tell whether the key was
		// seen.
		var data: List<SearchItemLocationUnion>? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The list itself has no nullable wrapper, and each element goes through the
				// notNull-wrapped SearchItemLocationUnionAdapter.
				0 -> data = Adapters.list(Adapters.notNull(SearchItemLocationUnionAdapter,true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// A missing data key leaves data null and leads to CoroutineFailures.fail("data"). An
		// empty array gives an empty list, which is not null and passes.
		if(data == null) {
			CoroutineFailures.fail(reader, "data")
		}
		return SearchRange(data)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchRange) {
		writer.name("data")
		Adapters.list(Adapters.notNull(SearchItemLocationUnionAdapter,true)).accept(writer, customScalarAdapters, value.data)
	}
}
