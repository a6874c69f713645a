/*
 * Reads and writes the DiamondTransfersDiamondUsageQuery Page as a __typename plus a fragment
 * handled by AccountAdapter2, both stored in one JSON object. On read, the loop picks out
 * __typename, rewind returns to the start of the object and AccountAdapter2.resolve builds
 * pageOnAccountShortFragment; on write, __typename is named first and AccountAdapter2.toJson adds
 * the fragment's pairs beside it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.AccountAdapter2
import app.graphql3.DiamondTransfersDiamondUsageQuery.Page
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameObjectAdapter4: Resolver<Page>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Page
	{
		var typename: String? = null
		loop@ while (true)
		{
			// responseNames holds only "__typename", so index 0 is the only branch that stores
			// anything; all other keys are left to the fragment pass after rewind.
			when (reader.selectName(responseNames))
			{
				0 ->
					typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// the fragment is read from the same object again
		reader.rewind()
		val pageOnAccountShortFragment = AccountAdapter2.resolve(reader, customScalarAdapters)
		if (typename == null)
			fail(reader, "__typename")
		return Page(typename, pageOnAccountShortFragment)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Page)
	{
		writeValue(writer, customScalarAdapters, value)
	}
	
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Page)
	{
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		AccountAdapter2.toJson(writer, customScalarAdapters, value.pageOnAccountShortFragment)
	}

	private val responseNames = listOf("__typename")
}
