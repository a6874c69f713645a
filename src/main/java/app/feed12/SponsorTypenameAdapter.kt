/*
 * Reads and writes FeedQueryData.FeedItemInvestSecurityData, a __typename plus one fragment. read
 * takes the caller's typename and lets a __typename field override it. It then rewinds and has
 * InvestSecurityAdapter3 parse the whole object. write emits __typename and lets that adapter
 * append its fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorTypenameAdapter {
    /**
     * With a single name, index 0 is the only branch that reads a value.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * __typename seeds the value, and a __typename field replaces it. InvestSecurityAdapter3 is read
     * for every __typename.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FeedQueryData.FeedItemInvestSecurityData {
        var __typename: String? = __typename
        // Any result other than 0 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        // The fragment is read after the rewind, before the typename check, and with no type
        // condition.
        val onFeedItemInvestSecurity = InvestSecurityAdapter3.resolve(reader, customScalarAdapters)

        // When null, __typename is passed by name to CoroutineFailures.fail.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return FeedQueryData.FeedItemInvestSecurityData(
            __typename = __typename,
            onFeedItemInvestSecurity = onFeedItemInvestSecurity
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQueryData.FeedItemInvestSecurityData
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // There is no null check, because read always fills onFeedItemInvestSecurity.
        InvestSecurityAdapter3.toJson(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
    }
}
