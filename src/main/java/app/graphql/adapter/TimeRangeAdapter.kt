/*
 * Converts the DraftSeriesQuery Serieses wrapper, whose single "range" key holds an object parsed
 * by BeforeDataListAdapter2, to and from JSON. resolve stores the range and checks it before
 * building Serieses; writeValue emits "range" and passes the nested object to the same nullable
 * adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.DraftSeriesQuery.Range
import app.graphql3.DraftSeriesQuery.Serieses
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TimeRangeAdapter: Resolver<Serieses>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Serieses
	{
		var range: Range? = null
		loop@ while (true)
		{
			when (reader.selectName(responseNames))
			{
				0 ->
					range = Adapters.nullable(Adapters.obj(BeforeDataListAdapter2)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// With input {"range":{...}} the loop sets range on index 0 and exits on the next call;
		// with {} range stays null and reaches this check as null.
		if (range == null)
			fail(reader, "range")
		return Serieses(range)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Serieses)
	{
		writeValue(writer, customScalarAdapters, value)
	}
	
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Serieses)
	{
		writer.name("range")
		Adapters.nullable(Adapters.obj(BeforeDataListAdapter2)).accept(writer, customScalarAdapters, value.range)
	}

	private val responseNames = listOf("range")
}
