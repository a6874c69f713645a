/*
 * Converts the response of a current page profile save mutation between JSON and Data, whose only
 * field currentpage_save_profile holds an object handled by TypenameWrapperAdapter18. accept
 * forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentPageSaveProfileMutation.CurrentPageSaveProfileField
import app.graphql3.CurrentPageSaveProfileMutation.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentPageSaveProfileAdapter : Resolver<Data> {

    private val RESPONSE_NAMES = listOf("currentpage_save_profile")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var currentpageSaveProfile: CurrentPageSaveProfileField? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The object adapter is wrapped in Adapters.nullable, and write uses the same
                // wrapper, so a null field value is handled symmetrically in both directions.
                0 -> currentpageSaveProfile = Adapters.nullable(Adapters.obj(TypenameWrapperAdapter18, true)).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no fail call here: if the key never appears the local stays null and Data is
        // built with a null field instead of the response being rejected.
        return Data(currentpageSaveProfile = currentpageSaveProfile)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("currentpage_save_profile")
        Adapters.nullable(Adapters.obj(TypenameWrapperAdapter18, true)).accept(writer, customScalarAdapters, value.currentpageSaveProfile)
    }
}
