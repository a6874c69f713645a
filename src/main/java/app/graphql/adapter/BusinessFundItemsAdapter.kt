/*
 * Reads and writes the top-level data of SyteVanBillingBrareNixQuery, which holds an optional
 * business object and a required fund_items object. Reading fills the two fields by the index
 * matched against RESPONSE_NAMES. Writing emits both keys in the same order, each through the same
 * adapter chain used when reading.
 */
package app.graphql.adapter

import app.graphql3.SyteVanBillingBrareNixQuery

object BusinessFundItemsAdapter : n4.a_2<SyteVanBillingBrareNixQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "business",
        "fund_items"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            SyteVanBillingBrareNixQuery.Data {
        var _business: SyteVanBillingBrareNixQuery.Business? = null
        var _fundItems: SyteVanBillingBrareNixQuery.FundItems? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _business =
                    n4.b_2.b(n4.b_2.c(OwnerAdapter2, true)).a(reader, customScalarAdapters)
                1 -> _fundItems =
                    n4.b_2.d(RangeWrapperAdapter2, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only fund_items is checked after the loop. A response without business still yields
        // Data, with business left as null.
        if (_fundItems == null) {
            n4.f_2.a(reader, "fund_items")
        }
        return SyteVanBillingBrareNixQuery.Data(
            business = _business, fundItems = _fundItems
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: SyteVanBillingBrareNixQuery.Data
    ): Unit {
        writer.p0("business")
        n4.b_2.b(n4.b_2.c(OwnerAdapter2, true))
            .b(writer, customScalarAdapters, value.business)
        writer.p0("fund_items")
        n4.b_2.d(RangeWrapperAdapter2, false)
            .b(writer, customScalarAdapters, value.fundItems)
    }
}
