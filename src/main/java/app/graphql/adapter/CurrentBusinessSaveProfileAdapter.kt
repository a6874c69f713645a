/*
 * Maps the Data of the save-profile mutation to and from JSON, holding one optional object under
 * currentbusiness_save_profile that TypedObjectAdapter3 reads and writes. No check runs after the
 * loop, so a response without that key still yields Data with a null result instead of an error.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentBusinessSaveProfileMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentBusinessSaveProfileAdapter : Resolver<CurrentBusinessSaveProfileMutation.Data> {

    private val RESPONSE_NAMES = listOf("currentbusiness_save_profile")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentBusinessSaveProfileMutation.Data {
        var currentBusiness: CurrentBusinessSaveProfileMutation.Currentbusiness_save_profile? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The field may be null or absent, leaving it null.
                0 -> currentBusiness =
                        Adapters.nullable(Adapters.obj(TypedObjectAdapter3, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return CurrentBusinessSaveProfileMutation.Data(
                currentbusiness_save_profile = currentBusiness
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentBusinessSaveProfileMutation.Data) {
        writer.name("currentbusiness_save_profile")
        // The same nullable, obj-wrapped TypedObjectAdapter3 with the same true flag is used here
        // as in resolve, so a written value has the shape resolve reads back, and a null value
        // goes through the nullable wrapper.
        Adapters.nullable(Adapters.obj(TypedObjectAdapter3, true)).accept(
                writer,
                customScalarAdapters,
                value.currentbusiness_save_profile
        )
    }
}
