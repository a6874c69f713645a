/*
 * Reads and writes Data2, a __typename paired with a fragment that SearchItemPageUnionAdapter
 * parses from the same JSON object. resolve first scans for __typename, then rewinds so that the
 * fragment adapter sees every key of the object, __typename included. writeValue writes __typename
 * and lets the fragment adapter append its fields to the same object through toJson.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.SearchItemPageUnionAdapter
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.Data2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNodeAdapter7: Resolver<Data2>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2
	{
		var typename: String? = null
		loop@ while (true)
		{
			when (reader.selectName(responseNames))
			{
				0 ->
					typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// the fragment is read from the same object again
		reader.rewind()
		val searchItemAccountSuggestFragment = SearchItemPageUnionAdapter.resolve(reader, customScalarAdapters)
		// This check runs after the fragment is parsed, so the fragment adapter has already
		// consumed the object even when __typename is absent.
		if (typename == null)
			fail(reader, "__typename")
		return Data2(typename, searchItemAccountSuggestFragment)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2)
	{
		writeValue(writer, customScalarAdapters, value)
	}
	
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2)
	{
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		SearchItemPageUnionAdapter.toJson(writer, customScalarAdapters, value.searchItemAccountSuggestFragment)
	}

	private val responseNames = listOf("__typename")
}
