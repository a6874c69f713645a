/*
 * Maps CommentArticleWatcherQuery.CommentArticle, which is a __typename string plus a
 * comment-article fragment. The loop reads only __typename; after the rewind, PostAdapter3 parses
 * the fragment from the same object. The write path mirrors this by writing __typename and then
 * passing the fragment to PostAdapter3.
 */
package app.graphql.adapter

import app.feed12.PostAdapter3
import app.graphql3.CommentArticleWatcherQuery

object TypenameFragmentAdapter2 : n4.a_2<CommentArticleWatcherQuery.CommentArticle> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            CommentArticleWatcherQuery.CommentArticle {
        var _typename: String? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object.
        reader.m()
        val commentArticleFragment = PostAdapter3.a(reader, customScalarAdapters)
        // __typename is required, but the check comes after the fragment read, so PostAdapter3
        // always runs first.
        if (_typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        return CommentArticleWatcherQuery.CommentArticle(
            typename = _typename, commentArticleFragment = commentArticleFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: CommentArticleWatcherQuery.CommentArticle
    ): Unit {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        // No key precedes this call, so the fragment's output is written into the same object as
        // __typename.
        PostAdapter3.b(writer, customScalarAdapters, value.commentArticleFragment)

    }
}
