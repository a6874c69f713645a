/*
 * Writes the single "status" variable of CouponProductsQuery only when it is Optional2.Present.
 * RawIdAdapter sits inside Adapters.nullable, so a present status may itself hold null.
 */
package app.graphql.adapter

import app.adapter2.RawIdAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CouponProductsQuery
import r4.JsonWriter

object StatusVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: CouponProductsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        if (value.status is Optional2.Present<*>) {
            writer.name("status")
            Adapters.present(Adapters.nullable(RawIdAdapter)).write(writer, customScalarAdapters, value.status)
        }
    }
}
