/*
 * Reads CommentArticleDeleteMutation.Article as a __typename string plus an article fragment,
 * which PageFragmentAdapter4 parses from the same object. Writing puts both back.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.CommentArticleDeleteMutation

object TypenameAdapter3 : n4.a_2<CommentArticleDeleteMutation.Article> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleDeleteMutation.Article {
        var _typename: String? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object.
        reader.m()
        // The fragment is parsed before __typename is checked. A missing __typename is therefore
        // reported only after the fragment read has already run.
        val articleFragment = PageFragmentAdapter4.a(reader, customScalarAdapters)
        if (_typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        return CommentArticleDeleteMutation.Article(
            typename = _typename, articleFragment = articleFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleDeleteMutation.Article): Unit {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        // No key is written before this call, so whatever PageFragmentAdapter4 emits sits beside
        // __typename at the same level.
        PageFragmentAdapter4.b(writer, customScalarAdapters, value.articleFragment)

    }
}
