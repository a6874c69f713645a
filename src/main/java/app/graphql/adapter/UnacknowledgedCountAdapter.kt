/*
 * Converts Notifications to and from one required Int field, "count_unacknowledged", read and
 * written through n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.NavigationHeaderProfileWatcherQuery.Notifications

object UnacknowledgedCountAdapter : n4.a_2<Notifications> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Notifications {
        var count_unacknowledged: Int? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> count_unacknowledged = n4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // When count_unacknowledged was never set, n4.f_2.a is called with the reader and the
        // field name rather than falling back to a number such as 0.
        return Notifications(
            count_unacknowledged = count_unacknowledged ?: n4.f_2.a(reader, "count_unacknowledged")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Notifications) {
        writer.p0("count_unacknowledged")
        n4.b_2.b.b(writer, customScalarAdapters, value.count_unacknowledged)
    }

    private val RESPONSE_NAMES = listOf("count_unacknowledged")
}
