/*
 * Converts LannoVelCommentArticleQuery.Haha to and from JSON as an object with the single integer
 * key count.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.LannoVelCommentArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads LannoVelCommentArticleQuery.Haha from one required count field.
 */
internal object ReactionsHahaAdapter: Resolver<LannoVelCommentArticleQuery.Haha> {
	private val responseNames = listOf("count")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LannoVelCommentArticleQuery.Haha {
		var count: Int? = null
		
		// Index 0 is count, and the loop stops at any other selectName result, keeping the last
		// count read.
		while (reader.selectName(responseNames) == 0) {
			count = IntAdapter.resolve(reader, customScalarAdapters)
		}
		
		// fail's result is thrown here, so a missing count never reaches the constructor.
		if (count == null) throw fail(reader, "count")
		return LannoVelCommentArticleQuery.Haha(count)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LannoVelCommentArticleQuery.Haha) {
		writer.name("count")
		IntAdapter.accept(writer, customScalarAdapters, `value`.count)
	}
}
