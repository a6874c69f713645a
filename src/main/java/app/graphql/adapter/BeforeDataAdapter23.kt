/*
 * Maps the comment-article reaction range, an optional before string plus a data list, to and from
 * CommentArticleReactionQuery.Range.
 */
package app.graphql.adapter

import app.graphql3.CommentArticleReactionQuery

object BeforeDataAdapter23 : n4.a_2<CommentArticleReactionQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleReactionQuery.Range {
        var before: String? = null
        var data: List<CommentArticleReactionQuery.Data1?>? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                // data is built from n4.b_2.a over n4.b_2.b over TypenameFragmentAdapter18. Its
                // type, List<Data1?>, allows null elements, but the list itself is required.
                1 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(TypenameFragmentAdapter18, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // before may stay null, while a data list that was never read is supplied by n4.f_2.a
        // under the name data.
        return CommentArticleReactionQuery.Range(
                before = before,
                data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleReactionQuery.Range) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        n4.b_2.a(n4.b_2.b(n4.b_2.c(TypenameFragmentAdapter18, true))).b(writer, customScalarAdapters, value.data)
    }
}
