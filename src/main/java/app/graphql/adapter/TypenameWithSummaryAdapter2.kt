/*
 * Maps a CurrentUserAgencyAdminBusinessesQuery.Business, a __typename plus a
 * BusinessProfileFragment, to and from JSON. __typename is read and written here through
 * StringAdapter. The fragment's fields are delegated to ProfileFinanceAdapter, which on output
 * writes into the same object right after __typename.
 */
package app.graphql.adapter

import app.feed12.BusinessProfileFragment
import app.feed12.ProfileFinanceAdapter
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameWithSummaryAdapter2 : Adapter<CurrentUserAgencyAdminBusinessesQuery.Business> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserAgencyAdminBusinessesQuery.Business {
        var typename: String? = null
        lateinit var rawResult: BusinessProfileFragment

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The loop can only end here, so rawResult is always assigned before the
                    // return. The rewind lets ProfileFinanceAdapter read from the rewound position
                    // rather than after the typename.
                    reader.rewind()
                    rawResult = ProfileFinanceAdapter.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }

        // A typename not read before the first other field stays null and goes to missingField.
        return CurrentUserAgencyAdminBusinessesQuery.Business(
            __typename = typename ?: missingField(reader, "__typename"),
            businessProfileFragment = rawResult,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserAgencyAdminBusinessesQuery.Business,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ProfileFinanceAdapter.toJson(writer, customScalarAdapters, value.businessProfileFragment)
    }
}
