/*
 * Builds BookmarkArticlesQuery.ArticleData by reading one JSON object twice. The first pass takes
 * "__typename" and the optional "bookmark"; then PostAdapter4 reads the object again from its
 * start for the article preview fragment. Writing follows the same order: the two named fields
 * first, then PostAdapter4's output, which gets no key of its own.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.nonNullable
import app.coroutine.context.nullable
import app.feed12.PostAdapter4
import app.graphql3.BookmarkArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameBookmarkAdapter: Resolver<BookmarkArticlesQuery.ArticleData> {
	private val responseNames = listOf("__typename", "bookmark")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticlesQuery.ArticleData {
		var typename: String? = null
		var bookmark: BookmarkArticlesQuery.ArticleBookmark? = null
		
		// Keys may arrive in either order. Results 0 and 1 select a field, and any other result
		// stops reading named fields.
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
				1 -> bookmark = ActionAdapter4.nonNullable().nullable().resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		
		// the fragment adapter reads the same object again from its start
		reader.rewind()
		val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)
		
		// This check runs only after the fragment has been read, so a missing "__typename" is
		// reported after PostAdapter4 has run. A missing "bookmark" is allowed.
		if (typename == null) throw fail(reader, "__typename")
		return BookmarkArticlesQuery.ArticleData(typename, bookmark, articlePreviewFragment)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BookmarkArticlesQuery.ArticleData) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, `value`.typename())
		
		writer.name("bookmark")
		ActionAdapter4.nonNullable().nullable().accept(writer, customScalarAdapters, `value`.bookmark())
		
		PostAdapter4.toJson(writer, customScalarAdapters, `value`.articlePreviewFragment())
	}
}
