/*
 * Converts the ShareArticlesQuery Articles wrapper, which holds a single "range" key, to and from
 * JSON; the range object's own fields are handled by PageAdapter7. resolve and writeValue build
 * the same nullable object adapter for range, so the read and write shapes match.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.ShareArticlesQuery.Articles
import app.graphql3.ShareArticlesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScrollRangeAdapter: Resolver<Articles>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Articles
	{
		var range: Range? = null
		loop@ while (true)
		{
			// Only index 0 exists in responseNames, so any other result from selectName ends the
			// loop with range holding its last value, or null if the key never matched.
			when (reader.selectName(responseNames))
			{
				0 ->
					range = Adapters.nullable(Adapters.obj(PageAdapter7)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		if (range == null)
			fail(reader, "range")
		return Articles(range)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Articles)
	{
		writeValue(writer, customScalarAdapters, value)
	}
	
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Articles)
	{
		writer.name("range")
		Adapters.nullable(Adapters.obj(PageAdapter7)).accept(writer, customScalarAdapters, value.range)
	}

	private val responseNames = listOf("range")
}
