/*
 * Parses NorroVexFragment2.Question in two passes over one JSON object: first for __typename,
 * then, after rewind, through SubscribableEntityAdapter for the nested fragment. toJson writes
 * __typename and lets that adapter append the fragment's fields, opening no object itself.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object FeedItemWrapperAdapter : Adapter<NorroVexFragment2.Question> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NorroVexFragment2.Question {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val item = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)
        // The null check runs after the fragment parse, so a missing __typename is reported only
        // once SubscribableEntityAdapter has finished reading the object.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return NorroVexFragment2.Question(__typename, item)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVexFragment2.Question) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
