/*
 * Builds CurrentPageSaveLocationMutation.Data from the mutation's response object. Its single
 * field, currentpage_save_location, is an optional nested object read by
 * TypenameWithDetailsAdapter2. resolve has no fail check, so a missing key yields Data with a null
 * field. accept writes the key every time and passes the value, null or not, to the nullable
 * wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentPageSaveLocationMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentPageSaveLocationAdapter : Resolver<CurrentPageSaveLocationMutation.Data> {
    private val RESPONSE_NAMES = listOf("currentpage_save_location",)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentPageSaveLocationMutation.Data {
        var currentpageSaveLocation: CurrentPageSaveLocationMutation.Currentpage_save_location? =
                null

        // Each key at index 0 replaces the previous value; the loop ends on any other selectName
        // result.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            currentpageSaveLocation =
                    Adapters.nullable(Adapters.obj(TypenameWithDetailsAdapter2, true)).resolve(reader,
                            customScalarAdapters);
        }

        return CurrentPageSaveLocationMutation.Data(
            currentpage_save_location = currentpageSaveLocation);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: CurrentPageSaveLocationMutation.Data) {
        writer.name("currentpage_save_location")
        // The wrapper chain matches the one in resolve, so resolve can read what this writes.
        Adapters.nullable(Adapters.obj(TypenameWithDetailsAdapter2,
                true)).accept(writer, customScalarAdapters, value.currentpage_save_location)
    }
}
