package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object SponsorTypenameAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * typename seeds the value, and a typename field replaces it. InvestSecurityAdapter3 is read
     * for every typename.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedQueryData.InvestSecurityData {
        var typename: String? = typename
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val onFeedItemInvestSecurity = InvestSecurityAdapter3.resolve(reader, customScalarAdapters)

        // Checked after the fragment has read the object. Since the argument is non-null, this
        // fails only if the JSON value resolves to null.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return FeedQueryData.InvestSecurityData(
            typename = typename,
            onFeedItemInvestSecurity = onFeedItemInvestSecurity
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQueryData.InvestSecurityData
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        // The fragment's fields share this object with typename.
        InvestSecurityAdapter3.write(writer, customScalarAdapters, value.onFeedItemInvestSecurity)
    }
}
