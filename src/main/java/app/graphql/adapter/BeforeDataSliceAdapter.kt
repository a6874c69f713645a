/*
 * Maps the FeedQuery "before"/"data" object to a Range whose data is a list of FeedItemEntry, each
 * element read and written through TypedUserAdapter inside a list adapter. Unlike the list in
 * BeforeDataAdapter31, the elements here are not wrapped in a nullable adapter. resolve and
 * writeValue build the same adapter chain for data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql2.FeedQuery.FeedItemEntry
import app.graphql2.FeedQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataSliceAdapter: Resolver<Range>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range
	{
		var before: String? = null
		var data: List<FeedItemEntry>? = null
		loop@ while (true)
		{
			when (reader.selectName(responseNames))
			{
				0 ->
					before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
				1 ->
					data = Adapters.list(Adapters.obj(TypedUserAdapter, true)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// For input {"before":null,"data":[]} the loop sets before to null and data to an empty
		// list, so this check passes and a Range with no entries is returned; a missing data key
		// leaves data null here.
		if (data == null)
			fail(reader, "data")
		return Range(before, data)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range)
	{
		writeValue(writer, customScalarAdapters, value)
	}
	
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range)
	{
		writer.name("before")
		Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
		writer.name("data")
		Adapters.list(Adapters.obj(TypedUserAdapter, true)).writeValue(writer, customScalarAdapters, value.data)
	}

	private val responseNames = listOf("before", "data")
}
