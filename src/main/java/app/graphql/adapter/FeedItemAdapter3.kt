/*
 * Reads and writes the polymorphic RecentAndPopularTopicsQuery.FeedItem by choosing one of two
 * adapters. resolve chooses from the JSON __typename, and write chooses from the Kotlin subtype of
 * the value. The typename that was read is passed on, so the chosen adapter does not have to find
 * it again.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentAndPopularTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter3 : Resolver<RecentAndPopularTopicsQuery.FeedItem> {

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentAndPopularTopicsQuery.FeedItem) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentAndPopularTopicsQuery.FeedItem {
		val typename = reader.readTypename()
			// Only the exact string "FeedItemTopic" takes this branch. Every other typename,
			// including ones this code has no branch for, falls through to readFeedItemTopic; for
			// example, "Question" goes there.
			if (typename == "FeedItemTopic") {
				return TypenameNodeAdapter.read(reader, customScalarAdapters, typename)
			}
			return FeedItemTopicAdapter.readFeedItemTopic(reader, customScalarAdapters, typename)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentAndPopularTopicsQuery.FeedItem) {
		// Dispatch here is by Kotlin subtype, not typename: FeedItemTopicData and OtherData
		// map to the same two adapters used in resolve.
		when (value) {
			is RecentAndPopularTopicsQuery.FeedItemTopicData -> TypenameNodeAdapter.write(writer, customScalarAdapters, value)
			is RecentAndPopularTopicsQuery.OtherData -> FeedItemTopicAdapter.writeFeedItemTopic(writer, customScalarAdapters, value)
		}
	}
}
