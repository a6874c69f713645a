/*
 * Reads and writes the page object of the account query, whose only own field is __typename; all
 * its other data comes from a fragment. fromJson scans the object for __typename, rewinds the
 * reader and hands the whole object to MeldeTraSubscriptionAdapter.resolve. toJson writes
 * __typename and then lets the same adapter add the fragment's fields to the same object. The
 * reader passed in must support rewind.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.feed12.MeldeTraSubscriptionAdapter
import app.graphql3.PageAccountMeldeTraQuery

object ActorTypenameAdapter : Adapter<PageAccountMeldeTraQuery.Page> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PageAccountMeldeTraQuery.Page {
        var __typename: String? = null
        // Only index 0 is handled; any other result from selectName, including the end of the
        // object, stops the scan.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val pageMeldeTraSubscriptionFragment = MeldeTraSubscriptionAdapter.resolve(reader, customScalarAdapters)
        // The fragment is resolved before the __typename check, so a missing __typename raises its
        // error through missingField only after the fragment has been read.
        return PageAccountMeldeTraQuery.Page(
            __typename = __typename ?: missingField(reader, "__typename"),
            pageMeldeTraSubscriptionFragment = pageMeldeTraSubscriptionFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageAccountMeldeTraQuery.Page,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name precedes the fragment, so its fields become siblings of __typename in one JSON
        // object.
        MeldeTraSubscriptionAdapter.write(writer, customScalarAdapters, value.pageMeldeTraSubscriptionFragment)
    }
}
