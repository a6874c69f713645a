/*
 * Converts BusinessNewQuery.Data to and from JSON; the object holds only the optional business
 * field. Both directions go through TypenameOwnerAdapter2 wrapped by obj(true) and nullable(), so
 * the read and written shapes match.
 */
package app.graphql.adapter

import app.graphql3.BusinessNewQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BusinessAdapter5 : Adapter<BusinessNewQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessNewQuery.Data {
        var business: BusinessNewQuery.Business? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the business object before handing it on, and a JSON null
                // leaves business null.
                0 -> business = TypenameOwnerAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here, so an absent business key also yields a null
        // business.
        return BusinessNewQuery.Data(
                business = business
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessNewQuery.Data) {
        writer.name("business")
        TypenameOwnerAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.business)
    }

    private val RESPONSE_NAMES = listOf("business")
}
