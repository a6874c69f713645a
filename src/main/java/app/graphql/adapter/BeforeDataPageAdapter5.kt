/*
 * Reads and writes BusinessAgenciesQuery.Range, a page made of an optional "before" string and a
 * required "data" list. The list's items may be null, and TypenameDataAdapter2 handles each of
 * them.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.BusinessAgenciesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BeforeDataPageAdapter5: Resolver<BusinessAgenciesQuery.Range> {
	private val responseNames = listOf("before", "data")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessAgenciesQuery.Range {
		var before: String? = null
		var data: List<BusinessAgenciesQuery.AgencyNode?>? = null
		
		// Fields may come in any order. selectName maps "before" to 0 and "data" to 1, and any
		// other result ends the loop.
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
				1 -> data = TypenameDataAdapter2.obj(true).nullable().list().resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		
		// Only "data" is required. {"data": []} gives Range(null, []), while an object without
		// "data" throws even if "before" is present.
		if (data == null) throw fail(reader, "data")
		return BusinessAgenciesQuery.Range(before, data)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BusinessAgenciesQuery.Range) {
		writer.name("before")
		NullableStringAdapter.accept(writer, customScalarAdapters, `value`.before)
		
		writer.name("data")
		TypenameDataAdapter2.obj(true).nullable().list().write(writer, customScalarAdapters, `value`.data)
	}
}
