/*
 * Converts a JSON object with "before" and "data" keys to and from the DiamondPurchasesQuery
 * Range. resolve gathers the keys in any order into locals and builds the Range once the loop
 * ends, while writeValue always emits before and then data. Both directions build the same list
 * adapter, whose elements are wrapped in nullable and handed to ItemAdapter, so the read and write
 * shapes match.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.DiamondPurchasesQuery.Data1
import app.graphql3.DiamondPurchasesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter31: Resolver<Range>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range
	{
		var before: String? = null
		var data: List<Data1?>? = null
		loop@ while (true)
		{
			// selectName gives the position in responseNames of the key it matched, so 0 fills
			// before and 1 fills data; any other result ends the loop.
			when (reader.selectName(responseNames))
			{
				0 ->
					before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
				1 ->
					data = Adapters.list(Adapters.nullable(Adapters.obj(ItemAdapter))).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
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
		Adapters.list(Adapters.nullable(Adapters.obj(ItemAdapter))).writeValue(writer, customScalarAdapters, value.data)
	}

	private val responseNames = listOf("before", "data")
}
