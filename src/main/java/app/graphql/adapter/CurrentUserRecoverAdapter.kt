/*
 * Maps the top-level data object of `CurrentUserRecoverMutation`, whose only key is
 * `currentuser_recover`, to and from `CurrentUserRecoverMutation.Data`. The nested object goes
 * through `TypenameFragmentAdapter30` wrapped as nullable, identically in `resolve` and `write`.
 * No field here is required, so there is no missing-field fallback.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserRecoverMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserRecoverAdapter : Resolver<CurrentUserRecoverMutation.Data> {
    private val responseNames = listOf("currentuser_recover")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserRecoverMutation.Data) {
        write(writer, customScalarAdapters, value);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserRecoverMutation.Data {
        // Example: an empty object `{}` never hits case 0, so this stays null and the result is
        // `Data(currentuserRecover = null)`.
        var currentuserRecover: CurrentUserRecoverMutation.CurrentuserRecover? = null
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                0 -> currentuserRecover = Adapters.nullable(
                    Adapters.obj(TypenameFragmentAdapter30, true)
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CurrentUserRecoverMutation.Data(
            currentuserRecover = currentuserRecover
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserRecoverMutation.Data) {
        // The JSON key is snake_case while the property is `currentuserRecover`. `responseNames`
        // and this literal must stay spelled the same.
        writer.name("currentuser_recover")
        Adapters.nullable(
            Adapters.obj(TypenameFragmentAdapter30, true)
        ).accept(writer, customScalarAdapters, value.currentuserRecover)

    }
}
