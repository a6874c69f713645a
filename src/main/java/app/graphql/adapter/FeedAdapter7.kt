/*
 * Converts QuestionMenuFeedQuery.QuestionMenu between JSON and Kotlin. It holds one required
 * "feed" object, and the fields of that object are handed to RangeAdapter59 in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionMenuFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedAdapter7 : Resolver<QuestionMenuFeedQuery.QuestionMenu> {
	private val RESPONSE_NAMES = listOf("feed")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionMenuFeedQuery.QuestionMenu) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionMenuFeedQuery.QuestionMenu {
		var _feed: QuestionMenuFeedQuery.Feed? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The obj adapter has no nullable wrapper here, so a JSON null is not turned into
				// a null feed. If the key repeats, the last value wins.
				0 -> _feed = Adapters.obj(RangeAdapter59, false).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// If "feed" never appeared, _feed is still null, and CoroutineFailures.fail receives the
		// reader and the key name.
		return QuestionMenuFeedQuery.QuestionMenu(
			feed = _feed ?: CoroutineFailures.fail(reader, "feed")
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionMenuFeedQuery.QuestionMenu) {
		writer.name("feed")
		Adapters.obj(RangeAdapter59, false).accept(writer, customScalarAdapters, value.feed)
	}
}
