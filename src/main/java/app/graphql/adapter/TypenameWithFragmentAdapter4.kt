/*
 * Reads and writes MeldeTraSubscriptionCancelMutation.QualifyCancelResult as a __typename plus one
 * fragment. Reading collects __typename in a loop, then calls reader.m and lets
 * SubscriptionAdapter read the fragment from the same reader. Writing emits __typename and then
 * lets SubscriptionAdapter.write add the fragment's fields with no field name of its own.
 */
package app.graphql.adapter

import app.feed12.SubscriptionAdapter
import app.graphql3.MeldeTraSubscriptionCancelMutation.QualifyCancelResult

object TypenameWithFragmentAdapter4 : n4.a_2<QualifyCancelResult> {
    private val responseNames = listOf("__typename")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            QualifyCancelResult {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // back to the start of the object before reading the fragment
        reader.m()
        val meldeTraSubscriptionFragment =
            SubscriptionAdapter.a(reader, customScalarAdapters)
        // __typename falls back to n4.f_2.a when absent. The fragment is passed on as
        // SubscriptionAdapter returned it.
        return QualifyCancelResult(__typename = __typename ?: n4.f_2.a(reader, "__typename"),
            meldeTraSubscriptionFragment = meldeTraSubscriptionFragment)
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: QualifyCancelResult
    ) {
        writeTypenameWithFragment(writer, customScalarAdapters, value)
    }

    fun writeTypenameWithFragment(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: QualifyCancelResult
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        SubscriptionAdapter.write(writer, customScalarAdapters,
            value.meldeTraSubscriptionFragment)
    }
}
