/*
 * Reads and writes CommentArticleSaveMutation.Comment, which is a __typename plus a fragment
 * handled by PostAdapter3. Reading collects __typename, calls reader.m, resolves the fragment from
 * the same reader, then checks __typename before building the Comment. Writing emits __typename
 * and then the fragment.
 */
package app.graphql.adapter

import app.feed12.PostAdapter3
import app.graphql3.CommentArticleSaveMutation

object TypenameWrapperAdapter26 : n4.a_2<CommentArticleSaveMutation.Comment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleSaveMutation.Comment {
        var _typename: kotlin.String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment is read from the same object
        reader.m()
        val commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)
        // reports a missing required field
        if (_typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        return CommentArticleSaveMutation.Comment(_typename, commentArticleFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleSaveMutation.Comment) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleSaveMutation.Comment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No p0 call comes before this, so the fragment's output follows __typename directly, in
        // the same order a reads the two.
        PostAdapter3.writeValue(writer, customScalarAdapters, value.commentArticleFragment)
    }
}
