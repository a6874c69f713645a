/*
 * Reads a BusinessAdminQuery.Admin by taking "__typename" from the JSON object and then rereading
 * that same object from its start with UserAdapter8 to build businessAdminFragment. Writing puts
 * __typename first and then lets UserAdapter8.writeUser add the fragment's fields to the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserAdapter8
import app.schema.BusinessAdminQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameWithBusinessAdminAdapter : Resolver<BusinessAdminQuery.Admin> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessAdminQuery.Admin {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object.
        reader.rewind()
        // This call depends on the rewind just above, because the loop has already moved the
        // reader past the __typename key.
        val businessAdminFragment = UserAdapter8.resolve(reader, customScalarAdapters)
        // __typename is required and goes to the top-level fail function when missing, while the
        // fragment is always set from UserAdapter8's result.
        return BusinessAdminQuery.Admin(
            typename = typename ?: fail(reader, "__typename"),
            businessAdminFragment = businessAdminFragment,
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminQuery.Admin) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminQuery.Admin) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        UserAdapter8.writeUser(writer, customScalarAdapters, value.businessAdminFragment)
    }
}
