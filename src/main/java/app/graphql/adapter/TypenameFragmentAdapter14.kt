/*
 * Handles FeedArticleEngagedQuery.Data1. resolve reads only __typename, rewinds, and hands the
 * full object to FeedArticleEngagedItemFragmentAdapter to build a FeedItem2. accept writes
 * __typename followed by the fragment's own fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedArticleEngagedItemFragmentAdapter
import app.feed12.FeedItem2
import app.graphql3.FeedArticleEngagedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [FeedArticleEngagedQuery.Data1]
 */
object TypenameFragmentAdapter14 : Resolver<FeedArticleEngagedQuery.Data1> {

    private val FIELD_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedArticleEngagedQuery.Data1 {
        var typename: String? = null
        var feedArticleEngagedItemFragment: FeedItem2? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The object is read twice, once for __typename and again after the rewind by the fragment
        // adapter, so the reader must be able to return to the start of the current object.
        reader.rewind()
        feedArticleEngagedItemFragment = FeedArticleEngagedItemFragmentAdapter.resolve(reader, customScalarAdapters)
        return FeedArticleEngagedQuery.Data1(
            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
            feedArticleEngagedItemFragment = feedArticleEngagedItemFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedArticleEngagedQuery.Data1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No new object is opened for the fragment; its fields land beside __typename in the one
        // object the caller began.
        FeedArticleEngagedItemFragmentAdapter.accept(writer, customScalarAdapters, value.feedArticleEngagedItemFragment)
    }
}
