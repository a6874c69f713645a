/*
 * Reads and writes CategoriesQuery.Article_categories, a wrapper around one required "range"
 * object that DataListAdapter17 handles in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.nonNullable
import app.graphql3.CategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RangeAdapter44: Resolver<CategoriesQuery.Article_categories> {
	private val responseNames = listOf("range")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoriesQuery.Article_categories {
		var range: CategoriesQuery.Range? = null
		
		// Later "range" keys overwrite earlier ones. A selectName result other than 0 ends the
		// loop.
		while (reader.selectName(responseNames) == 0) {
			range = DataListAdapter17.nonNullable().resolve(reader, customScalarAdapters)
		}
		
		// A missing "range" key throws with that name instead of returning a wrapper with no
		// range.
		if (range == null) throw fail(reader, "range")
		return CategoriesQuery.Article_categories(range)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoriesQuery.Article_categories) {
		writer.name("range")
		DataListAdapter17.nonNullable().accept(writer, customScalarAdapters, `value`.range)
	}
}
