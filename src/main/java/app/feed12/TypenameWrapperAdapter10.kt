/*
 * Reads and writes FeedQueryData.Topic4, which pairs a __typename string with a fragment that
 * ProfileStatusAdapter parses from the same JSON object. resolve scans for __typename, then
 * rewinds so that adapter reads the object from its start. writeValue emits __typename and passes
 * the fragment to ProfileStatusAdapter.writeData on the same writer.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object TypenameWrapperAdapter10 : Resolver<FeedQueryData.Topic4> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Topic4) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Topic4 {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter
                .resolve(reader, customScalarAdapters)
        }
        reader.rewind()
        val topicShortWithIntroductionFragment = ProfileStatusAdapter.resolve(reader,
                customScalarAdapters)

        // This check runs after ProfileStatusAdapter has parsed the object, so a missing
        // __typename is reported only once that parse has finished.
        if (typename == null) CoroutineFailures.missingField(reader, "__typename")
        return FeedQueryData.Topic4(typename,
                topicShortWithIntroductionFragment)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Topic4) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        ProfileStatusAdapter.writeData(writer, customScalarAdapters, value.topicShortWithIntroductionFragment)
    }
}
