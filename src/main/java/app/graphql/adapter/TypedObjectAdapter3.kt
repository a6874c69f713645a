/*
 * Converts the result of saving the current business profile between JSON and its model. resolve
 * takes __typename in a first pass, rewinds, and lets ProfileFinanceAdapter read the profile
 * fragment from the start of the same object. accept writes __typename, then
 * ProfileFinanceAdapter.write adds the fragment fields to that object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileFinanceAdapter
import app.graphql3.CurrentBusinessSaveProfileMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The saved business of CurrentBusinessSaveProfile: __typename with the BusinessProfileFragment
 * fields beside it in the same object.
 */
object TypedObjectAdapter3 : Resolver<CurrentBusinessSaveProfileMutation.Currentbusiness_save_profile> {
    private val fieldNames = listOf("__typename")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CurrentBusinessSaveProfileMutation.Currentbusiness_save_profile {
        var __typename: String? = null
        // The loop stops at the first selectName result other than 0, leaving __typename as the
        // last value read, or null if none was.
        while (reader.selectName(fieldNames) == 0) {
            __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        reader.rewind()
        // Kotlin evaluates arguments in order, so a missing __typename reaches
        // CoroutineFailures.fail before ProfileFinanceAdapter.resolve runs.
        return CurrentBusinessSaveProfileMutation.Currentbusiness_save_profile(
            __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
            businessProfileFragment = ProfileFinanceAdapter.resolve(reader, customScalarAdapters),
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentBusinessSaveProfileMutation.Currentbusiness_save_profile,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ProfileFinanceAdapter.write(writer, customScalarAdapters, value.businessProfileFragment)
    }
}
