package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SysNotificationsQuery.ArticleUnion
import app.graphql3.SysNotificationsQuery.Range
import app.json.JsonReader
import app.json.JsonWriter

object BeforeDataPageAdapter6: Resolver<Range>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range
	{
		var before: String? = null
		var data: List<ArticleUnion?>? = null
		loop@ while (true)
		{
			// Indexes follow responseNames: 0 is before, 1 is data. Anything else ends the loop.
			when (reader.selectName(responseNames))
			{
				0 ->
					before = Adapters.idAdapter.resolve(reader, customScalarAdapters)
				1 ->
					data = Adapters.list(Adapters.nullable(ArticleUnionAdapter, notIfModel = true)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// data is required. before may be null, and list entries may also be null.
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
		Adapters.idAdapter.accept(writer, customScalarAdapters, value.before)
		writer.name("data")
		// The list adapter matches the one in resolve. Changing one without the other would make
		// reading and writing disagree.
		Adapters.list(Adapters.nullable(ArticleUnionAdapter, notIfModel = true)).writeValue(writer, customScalarAdapters, value.data)
	}

	private val responseNames = listOf("before", "data")
}
