/*
 * Maps CommentArticleSaveCreateMutation.CommentArticleSave to a "__typename" string plus a
 * fragment handled in both directions by the feed adapter. Reading makes one pass for the typename
 * and a second pass, after rewinding, for the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql.adapter.ArticleDataAdapter2
import app.graphql3.CommentArticleSaveCreateMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameRefAdapter2: Resolver<CommentArticleSaveCreateMutation.CommentArticleSave> {
	private val responseNames = listOf("__typename")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleSaveCreateMutation.CommentArticleSave {
		var typename: String? = null
		
		while (reader.selectName(responseNames) == 0) {
			typename = StringAdapter.resolve(reader, customScalarAdapters)
		}
		
		// the fragment adapter reads the same object again from its start
		reader.rewind()
		// The package-qualified name selects app.feed12.ArticleDataAdapter2, not the same-named
		// ArticleDataAdapter2 imported from this package. The same holds for toJson below.
		val commentArticleSaveFragment = app.feed12.ArticleDataAdapter2.resolve(reader, customScalarAdapters)
		
		// A missing "__typename" throws only after the fragment has been read, so fragment errors
		// come first.
		if (typename == null) throw fail(reader, "__typename")
		return CommentArticleSaveCreateMutation.CommentArticleSave(typename, commentArticleSaveFragment)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CommentArticleSaveCreateMutation.CommentArticleSave) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
		
		app.feed12.ArticleDataAdapter2.toJson(writer, customScalarAdapters, `value`.commentArticleSaveFragment)
	}
}
