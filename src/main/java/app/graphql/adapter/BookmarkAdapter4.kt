/*
 * Builds and writes a Series for BookmarkSeriesTeaserWatcherQuery. resolve reads __typename and
 * bookmark in one pass, then rewinds so that PageQueryAdapter can build the series teaser fragment
 * from the same object. accept writes both named fields and then lets PageQueryAdapter add the
 * fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkSeriesTeaserWatcherQuery
import app.graphql3.BookmarkSeriesTeaserWatcherQuery.Series
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see BookmarkSeriesTeaserWatcherQuery.Series
 */
object BookmarkAdapter4: Resolver<Series> {
	/**
	 * Indices 0 and 1 in resolve follow this order, so reordering the list means swapping the when
	 * branches.
	 */
	private val FIELD_NAMES = listOf("__typename", "bookmark")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {

		var typename: String? = null
		var bookmark: BookmarkSeriesTeaserWatcherQuery.Bookmark? = null
		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				// The nullable wrapper lets a JSON null leave bookmark null, and a present object
				// is parsed by ActionAdapter9.
				1 -> bookmark = Adapters.nullable(Adapters.notNull(ActionAdapter9)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// the fragment fields are read again from the start of the same object
		reader.rewind()
		// The fragment is read before the __typename check, so an object without __typename is
		// still parsed for the fragment before failing.
		val seriesTeaserFragment = app.feed12.PageQueryAdapter.resolve(reader, customScalarAdapters) 
		// __typename is required and bookmark is optional, so only the former can lead to
		// CoroutineFailures.fail.
		if(typename == null) {
			CoroutineFailures.fail(reader, "__typename")
		}
		return Series(typename, bookmark, seriesTeaserFragment)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) {
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		writer.name("bookmark")
		Adapters.nullable(Adapters.notNull(ActionAdapter9)).accept(writer, customScalarAdapters, value.bookmark)
		// No name is written before this call, so the fragment's output follows bookmark inside
		// the current object rather than under a key of its own.
		app.feed12.PageQueryAdapter.writeQueryData(writer, customScalarAdapters, value.seriesTeaserFragment)
	}
}
