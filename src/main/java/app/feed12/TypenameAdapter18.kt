package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.checkFieldIsNonNull
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FeedQueryData.Question: a __typename plus a fragment parsed from the same object.
 */
object TypenameAdapter18 : Resolver<FeedQueryData.Question> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * __typename starts as null here, so only a "__typename" key in this object can set it.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Question {
        var __typename : kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // The fragment is parsed before the __typename check, so a missing __typename is reported
        // only after this pass.
        val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
        if (__typename == null) { checkFieldIsNonNull(reader, "__typename") }

        return FeedQueryData.Question(__typename, questionFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Question) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written straight after __typename, into the same object.
        SubscribableEntityAdapter.accept(writer, customScalarAdapters, value.questionFragment)
    }
}
