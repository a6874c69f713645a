/*
 * Converts Activities of ActivitiesQuery. It holds one required range, which is read and written
 * through PageDataAdapter4 wrapped by n4.b_2.d(…, false, 1, null).
 */
package app.graphql.adapter

import app.graphql3.ActivitiesQuery.Activities
import app.graphql3.ActivitiesQuery.ActivitiesRange

object RangeDataAdapter4 : n4.a_2<Activities> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activities {
        var range: ActivitiesRange? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> range = n4.b_2.d(PageDataAdapter4, false, 1, null).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // range must end up non-null. When the response lacked it, n4.f_2.a is called with the
        // reader and "range" instead.
        return Activities(
                range = range ?: n4.f_2.a(reader, "range"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Activities) {
        writer.p0("range")
        n4.b_2.d(PageDataAdapter4, false, 1, null).b(writer, customScalarAdapters, value.range)
    }
}
