/*
 * Builds and writes FeedHomeAccountSuggestLoadNextQuery.FeedItemAccountSuggestData from a typename
 * passed in by the caller plus the OnFeedItemAccountSuggest part handled by AccountsAdapter. It is
 * not a Resolver, so readFragment and write are called directly, with readFragment taking the
 * extra typename argument. AccountsAdapter reads and writes the remaining fields in the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [FeedHomeAccountSuggestLoadNextQuery.FeedItemAccountSuggestData]
 */
object TypenameWrapperAdapter10 {

    private val FIELD_NAMES: List<String> = listOf(
        "__typename",
    )

    fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedHomeAccountSuggestLoadNextQuery.FeedItemAccountSuggestData {
        val onFeedItemAccountSuggest: FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest
        // The local shadows the parameter and starts from it; a __typename found in the JSON
        // replaces it, and otherwise the passed-in value is kept.
        var typename: String? = typename

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // AccountsAdapter reads the same object after rewind(), not from where the
        // typename loop stopped.
        reader.rewind()
        onFeedItemAccountSuggest = AccountsAdapter.resolve(reader, customScalarAdapters)
        return FeedHomeAccountSuggestLoadNextQuery.FeedItemAccountSuggestData(
            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
            onFeedItemAccountSuggest = onFeedItemAccountSuggest
        )
    }

    /**
     * Writes __typename first, then AccountsAdapter's fields, into the object the caller has
     * already opened.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedHomeAccountSuggestLoadNextQuery.FeedItemAccountSuggestData) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        AccountsAdapter.accept(writer, customScalarAdapters, value.onFeedItemAccountSuggest)
    }
}
