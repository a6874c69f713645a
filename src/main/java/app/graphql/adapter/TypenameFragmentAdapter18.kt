/*
 * Reads the Data1 object of CommentArticleReactionQuery in two passes over the same JSON object.
 * The first pass collects __typename; the reader is then rewound so ActivityAdapter can parse the
 * same fields into a ReactionCommentArticleFragment. accept writes __typename, then lets
 * ActivityAdapter write the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.ActivityAdapter
import app.feed12.ReactionCommentArticleFragment
import app.graphql3.CommentArticleReactionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter18 : Resolver<CommentArticleReactionQuery.Data1> {
    private val RESPONSE_NAMES = listOf("__typename",)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CommentArticleReactionQuery.Data1 {
        var __typename: String? = null

        // Captures only __typename; any other key ends this loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters);
        }

        // Returns to the start of the current object; without this, ActivityAdapter would begin
        // where the first pass stopped and miss fields.
        reader.rewind()
        val reactionCommentArticleFragment: ReactionCommentArticleFragment =
            ActivityAdapter.resolve(reader, customScalarAdapters)


        // This check runs after the fragment read, so the fragment is parsed even when __typename
        // turns out to be missing.
        if (__typename == null) fail(reader, "__typename")

        return CommentArticleReactionQuery.Data1(
            __typename = __typename,
            reactionCommentArticleFragment = reactionCommentArticleFragment);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: CommentArticleReactionQuery.Data1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object as __typename, with no nested key.
        ActivityAdapter.accept(writer, customScalarAdapters,
                value.reactionCommentArticleFragment)
    }
}
