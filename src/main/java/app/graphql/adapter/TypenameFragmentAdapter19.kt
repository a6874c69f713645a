/*
 * Converts PersonalizationUserRankTopicsQuery.Data1 between JSON and Kotlin. resolve reads
 * "__typename" in a first pass over the object, rewinds, and then lets StatusItemAdapter2 parse
 * the whole object into topicFragment. writeData writes "__typename" and then calls
 * StatusItemAdapter2.toJson, which adds the fragment's fields to the same object. The type name
 * and the fragment always come from one JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.StatusItemAdapter2
import app.graphql3.PersonalizationUserRankTopicsQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameFragmentAdapter19 : Resolver<PersonalizationUserRankTopicsQuery.Data1> {
    /**
     * The first pass recognizes only this name, at index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PersonalizationUserRankTopicsQuery.Data1,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters):
            PersonalizationUserRankTopicsQuery.Data1 {
        var typename: String? = null
        while (true) {
            // Any other result ends the first pass; those fields are read again by
            // StatusItemAdapter2 below.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment can read it too
        reader.rewind()
        // StatusItemAdapter2 needs the reader back at the object's start, so this call has to come
        // after the rewind.
        val topicFragment = StatusItemAdapter2.resolve(reader, customScalarAdapters)
        // "__typename" is required; if it was absent, fail(reader, "__typename") is reached.
        return PersonalizationUserRankTopicsQuery.Data1(
            __typename = typename ?: fail(reader, "__typename"),
            topicFragment = topicFragment,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PersonalizationUserRankTopicsQuery.Data1,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // Without a name of its own, the fragment is written inline into the same object after
        // "__typename".
        StatusItemAdapter2.toJson(writer, customScalarAdapters, value.topicFragment)
    }
}
