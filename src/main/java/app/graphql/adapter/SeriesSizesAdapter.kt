/*
 * Writes the variables of SeriesArticlesWatcherQuery as JSON. The seriesId string comes first,
 * followed by five image size values, each through KeyScalarAdapter. There is no read side.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SeriesArticlesWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesSizesAdapter {


	/**
	 * Only names and values are written, so the caller must have opened the surrounding object.
	 * The order of the keys is fixed by the order of these calls.
	 */
	fun writeSeriesSizes(
		jsonWriter: JsonWriter,
		__context: SeriesArticlesWatcherQuery,
		customScalarAdapters: CustomScalarAdapters,
		isLenient: Boolean,
	) {
		jsonWriter.name("seriesId")
		// seriesId goes through the plain StringAdapter, while every size variable after it uses
		// KeyScalarAdapter.
		Adapters.StringAdapter.accept(jsonWriter, customScalarAdapters, __context.seriesId)
		jsonWriter.name("sizePostTeaserM")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizePostTeaserM)
		jsonWriter.name("sizeSeriesCoverM")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeSeriesCoverM)
		jsonWriter.name("sizeProfilePhotoS")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfilePhotoS)
		jsonWriter.name("sizeProfilePhotoM")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfilePhotoM)
		jsonWriter.name("sizePhotoM")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizePhotoM)
	}
}
