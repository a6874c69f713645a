/*
 * Reads and writes the Comment of ReactionCommentArticleSaveMutation. resolve takes __typename in
 * a first pass, rewinds, and lets PostAdapter3 build the comment fragment from the same object.
 * accept writes __typename and then PostAdapter3's output into that same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ReactionCommentArticleSaveMutation
import app.graphql3.ReactionCommentArticleSaveMutation.Comment
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see ReactionCommentArticleSaveMutation.Comment
 */
object TypenameFragmentAdapter24: Resolver<Comment> {
	private val RESPONSE_NAMES = listOf("__typename")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Comment {

		// Required, but it is checked only after the fragment has been read.
		var typename: String? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// the fragment fields are read again from the start of the same object
		reader.rewind()
		// This runs before the __typename check, so the fragment is parsed even for an object that
		// lacks __typename.
		val commentArticleFragment = app.feed12.PostAdapter3.resolve(reader, customScalarAdapters) 
		if(typename == null) {
			CoroutineFailures.fail(reader, "__typename")
		}
		return Comment(typename, commentArticleFragment)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Comment) {
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		// No name is written first, so PostAdapter3 continues the object that already holds
		// __typename.
		app.feed12.PostAdapter3.accept(writer, customScalarAdapters, value.commentArticleFragment)
	}
}
