/*
 * Reads and writes the Love object of LannoVelCommentArticleQuery, which holds one required
 * integer named count.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LannoVelCommentArticleQuery
import app.graphql3.LannoVelCommentArticleQuery.Love
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see LannoVelCommentArticleQuery.Love
 */
object CountAdapter19: Resolver<Love> {
	private val RESPONSE_NAMES = listOf("count")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Love {

		var count: Int? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// IntAdapter is used here without a nullable wrapper, unlike the
				// NullableIntAdapter that MaxAdapter3 uses for max.
				0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// When the object has no count key, count stays null and CoroutineFailures.fail is called
		// with "count" before Love is built. A present value such as 3 gives Love(3).
		if(count == null) {
			CoroutineFailures.fail(reader, "count")
		}
		return Love(count)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Love) {
		writer.name("count")
		// The output is the single pair "count" with its integer value.
		Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
	}
}
