/*
 * Converts a CurrentUserNode to and from JSON. This adapter reads the object's __typename, and
 * CurrentUserAdapter then reads the same object a second time to fill userPersonalInfoFragment.
 * Writing follows the same order: __typename is emitted first, and CurrentUserAdapter then adds
 * its own fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.CurrentUserAdapter
import app.graphql3.CurrentUserQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessFragmentAdapter : Resolver<CurrentUserQuery.CurrentUserNode> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserQuery.CurrentUserNode {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has already consumed the object's fields, so the reader goes back to the
        // object's start; without this, CurrentUserAdapter would find nothing left to read.
        reader.rewind()
        val userPersonalInfoFragment = CurrentUserAdapter.resolve(reader, customScalarAdapters)

        require(typename != null) { fail(reader, "__typename") }
        return CurrentUserQuery.CurrentUserNode(
                __typename = typename,
                userPersonalInfoFragment = userPersonalInfoFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserQuery.CurrentUserNode) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        CurrentUserAdapter.accept(writer, customScalarAdapters, value.userPersonalInfoFragment)
    }
}
