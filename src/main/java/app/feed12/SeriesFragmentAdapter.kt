/*
 * Converts NotificationQuarantinedSeriesFragment.Series both ways. a reads "__typename", calls
 * reader.m(), and lets IdProfileAdapter.a read seriesNotificationInfoFragment from the same
 * object; b forwards to write, which emits "__typename" followed by IdProfileAdapter.toJson's
 * output. The object keeps no state besides RESPONSE_NAMES.
 */
package app.feed12

object SeriesFragmentAdapter: n4.a_2<NotificationQuarantinedSeriesFragment.Series> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationQuarantinedSeriesFragment.Series {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.m()
        val idProfileAdapterSeriesNotificationInfoFragment = IdProfileAdapter.a(reader,
            customScalarAdapters)
        return NotificationQuarantinedSeriesFragment.Series(
            typename = typename ?: n4.f_2.a(reader, "__typename"),
            seriesNotificationInfoFragment = idProfileAdapterSeriesNotificationInfoFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationQuarantinedSeriesFragment.Series
    ) {
        write(writer ,customScalarAdapters ,value)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationQuarantinedSeriesFragment.Series
    ) {
        // The Kotlin property is typename, but the response name stays "__typename", the same
        // string used in RESPONSE_NAMES and in the fallback in a.
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        IdProfileAdapter.toJson(writer, customScalarAdapters, value.seriesNotificationInfoFragment)
    }
}
