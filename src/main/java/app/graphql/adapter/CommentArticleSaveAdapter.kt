/*
 * Converts the CommentArticleSaveCreateMutation payload, a single comment_article_save field,
 * between JSON and CommentArticleSaveCreateData. The nested object is passed to
 * TypenameRefAdapter2 and may be null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CommentArticleSaveCreateMutation
import app.graphql3.CommentArticleSaveCreateMutation.CommentArticleSave
import app.graphql3.CommentArticleSaveCreateMutation.CommentArticleSaveCreateData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see CommentArticleSaveCreateMutation.CommentArticleSaveCreateData
 */
object CommentArticleSaveAdapter: Resolver<CommentArticleSaveCreateData> {
	/**
	 * selectName returns 0 only for comment_article_save, the one name in this list.
	 */
	private val RESPONSE_NAMES = listOf("comment_article_save")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleSaveCreateData {

		// No failure is raised if the key never appears, and the result simply carries null.
		var commentArticleSave: CommentArticleSave? = null
		// Reading stops at the first selectName result other than 0.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> commentArticleSave = Adapters.nullable(Adapters.notNull(TypenameRefAdapter2,true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		return CommentArticleSaveCreateData(commentArticleSave)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleSaveCreateData) {
		// The key is written whether or not commentArticleSave is null.
		writer.name("comment_article_save")
		Adapters.nullable(Adapters.notNull(TypenameRefAdapter2,true)).accept(writer, customScalarAdapters, value.commentArticleSave)
	}
}
