/*
 * Converts BookmarkSeriesTeaserWatcherQuery.Data to and from JSON. The optional "series" field
 * goes to BookmarkAdapter4 on both paths.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nonNullable
import app.coroutine.context.nullable
import app.graphql3.BookmarkSeriesTeaserWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SeriesAdapter6: Resolver<BookmarkSeriesTeaserWatcherQuery.Data> {
	private val responseNames = listOf("series")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkSeriesTeaserWatcherQuery.Data {
		var series: BookmarkSeriesTeaserWatcherQuery.Series? = null
		
		// Only index 0 keeps the loop going, and the last "series" key read wins.
		while (reader.selectName(responseNames) == 0) {
			series = BookmarkAdapter4.nonNullable(true).nullable().resolve(reader, customScalarAdapters)
		}
		
		// Without a "series" key the result is Data(null). Nothing is thrown here, so callers must
		// handle a missing series.
		return BookmarkSeriesTeaserWatcherQuery.Data(series)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BookmarkSeriesTeaserWatcherQuery.Data) {
		writer.name("series")
		BookmarkAdapter4.nonNullable(true).nullable().accept(writer, customScalarAdapters, `value`.series)
	}
}
