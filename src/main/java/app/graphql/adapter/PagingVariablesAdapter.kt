/*
 * Writes the variables for CurrentUserUserHidesQuery. The optional before and after cursors and
 * limit are each emitted only when set, and two photo size arguments encoded by KeyScalarAdapter
 * always follow. With no optional value set, the output holds just the two size keys.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CurrentUserUserHidesQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter2.KeyScalarAdapter

object PagingVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: CurrentUserUserHidesQuery, customScalarAdapters: CustomScalarAdapters, toJson: Boolean) {
        // Optional variables are only written when a value is present
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            // A Present holding null still produces a before key, while Absent produces none, so
            // the two cases reach the output differently.
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.before as Optional2.Present<String?>)
        }

        if (value.after is Optional2.Present<*>) {
            writer.name("after")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.after as Optional2.Present<String?>)
        }

        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            // limit goes through the nullable Int adapter; it is the only optional variable here
            // that is not a string.
            Adapters.optional(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit as Optional2.Present<Int?>)
        }

        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
