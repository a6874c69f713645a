/*
 * Handles CurrentUserSaveNameField, the save-name mutation's result, by reading __typename itself
 * and delegating the rest of the same JSON object to CurrentUserAdapter. Reading runs the name
 * loop, rewinds, parses the fragment and then checks the typename; writing emits __typename and
 * then calls CurrentUserAdapter.write for the fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.CurrentUserAdapter
import app.graphql3.CurrentUserSaveNameMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileFragmentAdapter : Resolver<CurrentUserSaveNameMutation.CurrentUserSaveNameField> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSaveNameMutation.CurrentUserSaveNameField {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The selectName loop ends past the object's fields, so CurrentUserAdapter has to start
        // again at the beginning to build userPersonalInfoFragment.
        reader.rewind()
        val userPersonalInfoFragment = CurrentUserAdapter.resolve(reader, customScalarAdapters)

        require(typename != null) { fail(reader, "__typename") }
        // For {"__typename": "User", ...} the result carries typename "User" plus the fragment
        // built from the same fields.
        return CurrentUserSaveNameMutation.CurrentUserSaveNameField(
                typename = typename,
                userPersonalInfoFragment = userPersonalInfoFragment
        )
    }

    override fun accept(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentUserSaveNameMutation.CurrentUserSaveNameField
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

        CurrentUserAdapter.write(writer, customScalarAdapters, value.userPersonalInfoFragment)
    }
}
