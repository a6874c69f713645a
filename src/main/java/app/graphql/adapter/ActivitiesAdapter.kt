/*
 * Reads and writes the activities query result, whose one required field, activities, is handled
 * by RangeDataAdapter4 on both the read and the write path.
 */
package app.graphql.adapter

import app.graphql3.ActivitiesQuery

object ActivitiesAdapter : n4.a_2<ActivitiesQuery.ActivitiesData> {
    private val RESPONSE_NAMES = listOf("activities")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ActivitiesQuery.ActivitiesData {
        var activities: ActivitiesQuery.Activities? = null
        while (true) {
            // Index 0 stores the activities value and any other result from reader.a1 ends the
            // loop. A repeated index overwrites the value read earlier.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> activities = n4.b_2.c(RangeDataAdapter4, false).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ActivitiesQuery.ActivitiesData(
                activities = activities ?: n4.f_2.a(reader, "activities")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ActivitiesQuery.ActivitiesData) {
        writer.p0("activities")
        n4.b_2.c(RangeDataAdapter4, false).b(writer, customScalarAdapters, value.activities)
    }
}
