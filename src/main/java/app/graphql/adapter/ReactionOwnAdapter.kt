/*
 * Reads and writes a ReactionArticleSaveMutation.Article that joins three named fields with two
 * fragments taken from the same object. Reading first collects __typename, id and reactionOwn in a
 * loop, then hands the reader to ReactionPayloadAdapter and IdReactionsAdapter in turn. Writing
 * emits the three named fields and then lets each fragment adapter add its own fields to the same
 * writer, in the same fragment order as reading.
 */
package app.graphql.adapter

import app.feed12.IdReactionsAdapter
import app.feed12.ReactionPayloadAdapter
import app.graphql3.ReactionArticleSaveMutation.Article
import app.graphql3.ReactionArticleSaveMutation.ReactionOwn

object ReactionOwnAdapter : n4.a_2<Article> {
    private val responseNames = listOf("__typename", "id", "reactionOwn")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Article {
        var __typename: String? = null
        var id: String? = null
        var reactionOwn: ReactionOwn? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // reactionOwn has no fallback below, so it may stay null, unlike __typename and
                // id.
                2 -> reactionOwn = n4.b_2.b(n4.b_2.c(TypenameWithDetailAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // back to the start of the object before reading each fragment
        reader.m()
        val articleReactionFragment = ReactionPayloadAdapter.a(reader, customScalarAdapters)
        // The second m call gives IdReactionsAdapter the same starting point that
        // ReactionPayloadAdapter had, since the first fragment read has moved the reader on.
        reader.m()
        val articleTeaserReactionFragment = IdReactionsAdapter.a(reader, customScalarAdapters)
        return Article(__typename = __typename ?: n4.f_2.a(reader, "__typename"), id = id ?: n4.f_2.a(reader, "id"), reactionOwn = reactionOwn, articleReactionFragment = articleReactionFragment, articleTeaserReactionFragment = articleTeaserReactionFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Article) {
        writeReactionOwn(writer, customScalarAdapters, value)
    }

    fun writeReactionOwn(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Article) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("reactionOwn")
        n4.b_2.b(n4.b_2.c(TypenameWithDetailAdapter, true)).b(writer, customScalarAdapters, value.reactionOwn)

        // The fragments are written without a field name of their own, so their fields land beside
        // __typename, id and reactionOwn.
        ReactionPayloadAdapter.writeReactionPayload(writer, customScalarAdapters, value.articleReactionFragment)
        IdReactionsAdapter.toJson(writer, customScalarAdapters, value.articleTeaserReactionFragment)
    }
}
