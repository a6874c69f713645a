/*
 * Reads the ab_testing response object into ABTestingQuery.ABTestingData and writes it back out
 * under the same key. ExperimentsAdapter handles the nested object in both directions.
 */
package app.graphql.adapter

import app.graphql3.ABTestingQuery

object AbTestingAdapter : n4.a_2<ABTestingQuery.ABTestingData> {
    private val RESPONSE_NAMES = listOf(
        "ab_testing"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ABTestingQuery.ABTestingData {
        var _abTesting: ABTestingQuery.ABTestingAbTesting? = null
        loop@ while (true) {
            // Result 0 matches the only name in RESPONSE_NAMES, and any other result ends the
            // loop. If the key shows up twice, the later value overwrites the earlier one.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _abTesting = n4.b_2.d(ExperimentsAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (_abTesting == null) {
            n4.f_2.a(reader, "ab_testing")
        }
        return ABTestingQuery.ABTestingData(
            ab_testing = _abTesting
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ABTestingQuery.ABTestingData): Unit {
        writer.p0("ab_testing")
        n4.b_2.d(ExperimentsAdapter, false).b(writer, customScalarAdapters, value.ab_testing)
    }
}
