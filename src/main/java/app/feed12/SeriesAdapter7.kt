/*
 * Reads and writes BookmarkData.OnBookmarkSeries. Its one field, "series", is delegated to
 * TypenameFragmentAdapter29 through Adapters.obj, with the same arguments on read and write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SeriesAdapter7 : Resolver<BookmarkData.OnBookmarkSeries> {
	
	private val RESPONSE_NAMES = listOf("series")
	
	override fun resolve(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters,
	): BookmarkData.OnBookmarkSeries {
		var series: BookmarkData.Series? = null
		// Any selectName result other than 0 ends the loop. A repeated "series" key is parsed
		// again and overwrites the earlier value.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> series = Adapters.obj(TypenameFragmentAdapter29, true).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// An absent "series" key leaves the variable null, and it goes to CoroutineFailures.fail
		// before the object is built.
		if (series == null) {
			CoroutineFailures.fail(reader, "series")
		}
		return BookmarkData.OnBookmarkSeries(
			series = series,
		)
	}
	
	override fun accept(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: BookmarkData.OnBookmarkSeries,
	) {
		writer.name("series")
		Adapters.obj(TypenameFragmentAdapter29, true).toJson(writer, customScalarAdapters, value.series)
	}
}
