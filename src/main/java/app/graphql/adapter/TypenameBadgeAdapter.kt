/*
 * Reads and writes FundItemsQuery.FundItem in two passes over one object. The loop takes only
 * __typename, and after reader.m() FundItemAdapter2 reads the fragment from the same object.
 * Writing mirrors this: it emits __typename and then lets FundItemAdapter2.toJson add the
 * fragment's fields with no name of their own.
 */
package app.graphql.adapter

import app.feed12.FundItemAdapter2
import app.graphql3.FundItemsQuery

object TypenameBadgeAdapter : n4.a_2<FundItemsQuery.FundItem> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FundItemsQuery.FundItem {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.m()
        val castFundItemFragment = FundItemAdapter2.a(reader, customScalarAdapters)
        // The __typename fallback sits inside this constructor call, so it runs only after the
        // fragment read has finished.
        return FundItemsQuery.FundItem(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            fundItemFragment = castFundItemFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FundItemsQuery.FundItem) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FundItemsQuery.FundItem) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        FundItemAdapter2.toJson(writer, customScalarAdapters, value.fundItemFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
