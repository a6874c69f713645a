/*
 * Reads and writes CurrentUserSaveAliasMutation.CurrentUserSaveAliasSelection, a typename plus a
 * UserPersonalInfoFragment. Reading collects __typename, then rewinds the reader and lets
 * CurrentUserAdapter parse the fragment. Writing emits __typename, then the fragment's fields into
 * the same object. The Kotlin property is typename, while the JSON key stays __typename.
 */
package app.graphql.adapter

import app.feed12.CurrentUserAdapter
import app.feed12.UserPersonalInfoFragment
import app.graphql3.CurrentUserSaveAliasMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameWithRecordAdapter : Adapter<CurrentUserSaveAliasMutation.CurrentUserSaveAliasSelection> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUserSaveAliasMutation.CurrentUserSaveAliasSelection {
        var typename: String? = null
        lateinit var rawSelection: UserPersonalInfoFragment

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    reader.rewind()
                    rawSelection = CurrentUserAdapter.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }

        return CurrentUserSaveAliasMutation.CurrentUserSaveAliasSelection(
            typename = typename ?: missingField(reader, "__typename"),
            userPersonalInfoFragment = rawSelection,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserSaveAliasMutation.CurrentUserSaveAliasSelection,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        CurrentUserAdapter.toJson(writer, customScalarAdapters, value.userPersonalInfoFragment)
    }
}
