/*
 * Reads and writes the SysNotificationsQuery Range, a JSON object with "before" and "data" keys
 * whose data elements go through ArticleUnionAdapter inside a list adapter. resolve collects both
 * keys in any order into locals and builds the Range after the loop. writeValue always emits
 * before first and then data, using the same list adapter that resolve uses, so the two directions
 * stay symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SysNotificationsQuery.Range
import app.graphql3.SysNotificationsQuery.SysNotificationNode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataPageAdapter6: Resolver<Range>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range
	{
		var before: String? = null
		var data: List<SysNotificationNode>? = null
		loop@ while (true)
		{
			// Index 0 matches "before" and 1 matches "data" only because of their order in
			// responseNames; reordering that list would swap which branch fills which field.
			when (reader.selectName(responseNames))
			{
				0 ->
					before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
				1 ->
					data = Adapters.list(Adapters.obj(ArticleUnionAdapter, true)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// data is required. before may be null.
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
		Adapters.list(Adapters.obj(ArticleUnionAdapter, true)).writeValue(writer, customScalarAdapters, value.data)
	}

	private val responseNames = listOf("before", "data")
}
