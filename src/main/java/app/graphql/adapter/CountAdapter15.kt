/*
 * Serializes LannoVelCommentArticleQuery.Like in both directions: the resolve loop reads the
 * "count" key, and accept writes the same key back through IntAdapter.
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
 * Reads LannoVelCommentArticleQuery.Like from one required count field.
 */
internal object CountAdapter15: Resolver<LannoVelCommentArticleQuery.Like> {
	private val responseNames = listOf("count")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LannoVelCommentArticleQuery.Like {
		var count: Int? = null
		
		// Each "count" key overwrites the one before, so {"count": 1, "count": 2} yields 2. The
		// loop ends at the first result other than 0.
		while (reader.selectName(responseNames) == 0) {
			count = IntAdapter.resolve(reader, customScalarAdapters)
		}
		
		// An empty object leaves count null, so this throws rather than building Like with a
		// default.
		if (count == null) throw fail(reader, "count")
		return LannoVelCommentArticleQuery.Like(count)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LannoVelCommentArticleQuery.Like) {
		writer.name("count")
		IntAdapter.accept(writer, customScalarAdapters, `value`.count)
	}
}
