/*
 * Writes the variables of CurrentUserAgencyAdminBusinessesQuery as name/value pairs into the
 * writer's current object, which this method never opens or closes. Only beforeId is conditional;
 * every other variable is always written, in the fixed order shown.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawTokenAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import com.apollographql.apollo3.api.json.JsonWriter

object PageVariablesAdapter5 {

    fun writeVariables(
            writer: JsonWriter,
            value: CurrentUserAgencyAdminBusinessesQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        writer.name("pageId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pageId)
        writer.name("pageAdminPermission")
        RawTokenAdapter.write(writer, customScalarAdapters, value.pageAdminPermission)
        // beforeId is written only when its value passes this type check; otherwise the key is
        // left out entirely rather than written as null.
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.name("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
        writer.name("personalBusinessId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.personalBusinessId)
        writer.name("isLoadPersonalBusiness")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.isLoadPersonalBusiness)
        writer.name("sizeProfilePhotoS")
        // sizeProfilePhotoS goes through KeyScalarAdapter.writeValue rather than one of the
        // Adapters built-ins.
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
