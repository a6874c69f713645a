/*
 * Converts FeedHomeAccountSuggestLoadNextQuery.AccountSuggestItem, which keeps the item's
 * "__typename" next to a SearchItem3 fragment that SearchItemPageUnionAdapter builds from the same
 * JSON object. resolve reads __typename in a first pass, rewinds, and lets the fragment adapter
 * read the full object. accept writes __typename and the fragment's keys into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchItem3
import app.feed12.SearchItemPageUnionAdapter
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter6 : Resolver<FeedHomeAccountSuggestLoadNextQuery.AccountSuggestItem> {
    /**
     * The first pass matches only __typename, so index 0 is its sole case and the loop ends as
     * soon as selectName returns anything else.
     */
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedHomeAccountSuggestLoadNextQuery.AccountSuggestItem) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SearchItemPageUnionAdapter.accept(writer, customScalarAdapters, value.searchItemAccountSuggestFragment)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedHomeAccountSuggestLoadNextQuery.AccountSuggestItem {
        var typename: String? = null
        val searchItemAccountSuggestFragment: SearchItem3

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Go back to the start of the object so the fragment adapter reads it whole
        reader.rewind()
        // The fragment is built whether or not __typename was found, because that check runs only
        // afterwards.
        searchItemAccountSuggestFragment = SearchItemPageUnionAdapter.resolve(reader, customScalarAdapters)

        // If __typename never appeared, fail is called with its JSON name, and the as String cast
        // in the return depends on this check having passed.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")
        return FeedHomeAccountSuggestLoadNextQuery.AccountSuggestItem(typename as String, searchItemAccountSuggestFragment)
    }
}
