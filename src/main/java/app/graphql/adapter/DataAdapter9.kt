/*
 * Converts BookmarksQuery.Range between JSON and Kotlin. Its only field is the required "data"
 * list, and each element is read and written through BlogFragmentAdapter wrapped for objects and
 * lists.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarksQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataAdapter9 : Resolver<BookmarksQuery.Range> {
	private val RESPONSE_NAMES = listOf("data")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarksQuery.Range) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarksQuery.Range {
		var _data: List<BookmarksQuery.Data1>? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// An empty array still gives a non-null list that passes the check below. Only a
				// missing key leaves _data null.
				0 -> _data = Adapters.list(Adapters.obj(BlogFragmentAdapter, true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// A missing "data" key sends the reader and the key name to CoroutineFailures.fail instead
		// of building a Range with a null list.
		return BookmarksQuery.Range(
			data = _data ?: CoroutineFailures.fail(reader, "data")
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarksQuery.Range) {
		writer.name("data")
		Adapters.list(Adapters.obj(BlogFragmentAdapter, true)).writeValue(writer, customScalarAdapters, value.data)
	}
}
