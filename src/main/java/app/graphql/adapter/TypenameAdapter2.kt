/*
 * Converts FeedInvestFollowSecuritiesQuery.FeedItemEntry, which pairs the object's __typename with
 * a fragment that FeedItemAdapter42 decodes from the same object. resolve reads the typename,
 * rewinds, parses the fragment, and only then requires __typename. write emits __typename followed
 * by the fragment's keys in the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemAdapter42
import app.graphql3.FeedInvestFollowSecuritiesQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameAdapter2 : Resolver<FeedInvestFollowSecuritiesQuery.FeedItemEntry> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedInvestFollowSecuritiesQuery.FeedItemEntry) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedInvestFollowSecuritiesQuery.FeedItemEntry {
        var typename: String? = null
        // Only __typename is read here, and the loop ends when selectName returns anything but 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        // The reader is rewound so FeedItemAdapter42 reads the object from its start, including
        // the keys already passed.
        reader.rewind()
        val feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)
        // The presence check runs after the fragment is parsed, so a missing __typename is
        // reported only after that parse.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return FeedInvestFollowSecuritiesQuery.FeedItemEntry(
            __typename = typename,
            feedItemFragment = feedItemFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedInvestFollowSecuritiesQuery.FeedItemEntry) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment writes its own keys into the object that __typename was just written to.
        FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
    }
}
