/*
 * Converts the CurrentbusinessDelete result of CurrentBusinessDeleteMutation to and from JSON.
 * Reading makes two passes over one JSON object. The first pass picks out __typename. The reader
 * is then rewound, and the second pass lets UserAdapter6 build businessShortFragment from that
 * same object. Writing mirrors this: it emits __typename and then hands the same writer to
 * UserAdapter6.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserAdapter6
import app.graphql3.CurrentBusinessDeleteMutation.CurrentbusinessDelete
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads CurrentbusinessDelete as __typename plus a fragment that UserAdapter6 parses from the same
 * JSON object.
 */
object CurrentBusinessFieldAdapter : Resolver<CurrentbusinessDelete> {
    private val FIELD_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentbusinessDelete {
        var typename: String? = null
        // Only index 0 is kept; any other selectName result ends this first pass.
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // Must run after the rewind, because UserAdapter6 needs the object from its first key,
        // including keys the loop above did not keep.
        val businessShortFragment = UserAdapter6.resolve(reader, customScalarAdapters)
        // Only __typename is checked here; a missing one goes to CoroutineFailures.fail, and the
        // fragment is stored exactly as UserAdapter6 returned it.
        return CurrentbusinessDelete(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            businessShortFragment = businessShortFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentbusinessDelete) =
        writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentbusinessDelete) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so UserAdapter6 continues the object that already
        // holds __typename.
        UserAdapter6.writeValue(writer, customScalarAdapters, value.businessShortFragment)
    }
}
