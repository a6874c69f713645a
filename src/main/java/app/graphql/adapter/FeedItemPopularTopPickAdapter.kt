/*
 * Reads and writes FeedItemRecentPodcasterData, a __typename plus the fields AccountsAdapter2
 * handles, making two passes over one JSON object on read: the first looks only for __typename,
 * and after rewind AccountsAdapter2 reads the whole object. On write, __typename comes first and
 * AccountsAdapter2 adds its pairs beside it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItemRecentPodcasterData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemPopularTopPickAdapter
{
	fun readWithTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemRecentPodcasterData
	{
		// The typename argument is only a starting value: a __typename key in the object replaces
		// it, otherwise it is kept, so a call with "X" on an object lacking __typename returns
		// "X".
		var typename: String? = typename
		loop@ while (true)
		{
			when (reader.selectName(responseNames))
			{
				0 ->
					typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// the fragment is read from the same object again
		reader.rewind()
		val onFeedItemRecentPodcaster = AccountsAdapter2.resolve(reader, customScalarAdapters)
		if (typename == null)
			fail(reader, "__typename")
		return FeedItemRecentPodcasterData(typename, onFeedItemRecentPodcaster)
	}

	fun writeWithTypename(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemRecentPodcasterData)
	{
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		AccountsAdapter2.write(writer, customScalarAdapters, value.onFeedItemRecentPodcaster)
	}

	private val responseNames = listOf("__typename")
}
