/*
 * Reads and writes SeriesNavigationFragment.NextSeries. Its only field, "data", is a list of
 * objects, each handled by TopicAdapter3 wrapped in Adapters.obj inside Adapters.list.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DataAdapter5 : Resolver<SeriesNavigationFragment.NextSeries> {
	private val RESPONSE_NAMES = listOf("data")
	
	override fun resolve(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters,
	): SeriesNavigationFragment.NextSeries {
		var data: List<SeriesNavigationFragment.ArticleSeriesData>? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// A repeated "data" key replaces the earlier list rather than adding to it.
				0 -> data = Adapters.list(Adapters.obj(TopicAdapter3, true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// Only an absent key fails here. An empty JSON array gives an empty list, which is not
		// null and so passes.
		if (data == null) {
			CoroutineFailures.fail(reader, "data")
		}
		return SeriesNavigationFragment.NextSeries(
			data = data,
		)
	}
	
	override fun accept(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: SeriesNavigationFragment.NextSeries,
	) {
		writer.name("data")
		Adapters.list(Adapters.obj(TopicAdapter3, true)).toJson(writer, customScalarAdapters, value.data)
	}
}
