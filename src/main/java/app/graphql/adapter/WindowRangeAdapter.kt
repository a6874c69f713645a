/*
 * Converts the ShareUserQuery Articles wrapper to and from JSON. Its only key, "range", holds an
 * object handed to BeforeDataAdapter33 for both reading and writing. resolve collects range in a
 * loop driven by selectName and checks it before constructing Articles, and writeValue writes the
 * name and then the nested value through the matching nullable adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.ShareUserQuery.Articles
import app.graphql3.ShareUserQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WindowRangeAdapter: Resolver<Articles>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Articles
	{
		var range: Range? = null
		loop@ while (true)
		{
			when (reader.selectName(responseNames))
			{
				0 ->
					range = Adapters.nullable(Adapters.obj(BeforeDataAdapter33)).resolve(reader, customScalarAdapters)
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
		// This adapter chain matches the one in resolve, so output written here has the shape that
		// resolve reads.
		Adapters.nullable(Adapters.obj(BeforeDataAdapter33)).accept(writer, customScalarAdapters, value.range)
	}

	private val responseNames = listOf("range")
}
