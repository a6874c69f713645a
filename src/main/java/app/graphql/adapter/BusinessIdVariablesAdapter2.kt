/*
 * Writes the variables of a BusinessRefreshTokenQuery as a single "businessId" name, followed by
 * its value encoded as a non-null string.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.BusinessRefreshTokenQuery
import r4.JsonWriter

object BusinessIdVariablesAdapter2 {
    
    fun writeVariables(writer: JsonWriter, value: BusinessRefreshTokenQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("businessId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)

    }
}
