/*
 * Converts the data root of BusinessQuery between JSON and BusinessQueryData. That root holds the
 * optional business, fund_items and payments objects. Each field has its own object adapter behind
 * a nullable wrapper, and accept writes them in the same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BusinessQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FundsOverviewAdapter : Resolver<BusinessQuery.BusinessQueryData> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessQuery.BusinessQueryData {
        var business: BusinessQuery.Business? = null
        var fundItems: BusinessQuery.FundItems? = null
        var payments: BusinessQuery.Payments? = null
        while (true) {
            // Indexes 0 to 2 follow RESPONSE_NAMES. The first other result returns at once, so no
            // field is required and a missing one stays null. The constructor call passes the
            // three values by position.
            when (reader.selectName(RESPONSE_NAMES)) {
                // ReferenceAdapter gets true as its obj flag while the other two get false, and
                // accept repeats the same wrappers so reading and writing stay symmetric.
                0 -> business = Adapters.nullable(Adapters.obj(ReferenceAdapter, true)).resolve(reader, customScalarAdapters)
                1 -> fundItems = Adapters.nullable(Adapters.obj(RangeAdapter9, false)).resolve(reader, customScalarAdapters)
                2 -> payments = Adapters.nullable(Adapters.obj(BusinessPaymentsAdapter, false)).resolve(reader, customScalarAdapters)
                else -> return BusinessQuery.BusinessQueryData(business, fundItems, payments)
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessQuery.BusinessQueryData) {
        writer.name("business")
        Adapters.nullable(Adapters.obj(ReferenceAdapter, true)).accept(writer, customScalarAdapters, value.business)
        writer.name("fund_items")
        Adapters.nullable(Adapters.obj(RangeAdapter9, false)).accept(writer, customScalarAdapters, value.fundItems)
        writer.name("payments")
        Adapters.nullable(Adapters.obj(BusinessPaymentsAdapter, false)).accept(writer, customScalarAdapters, value.payments)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "business",
        "fund_items",
        "payments"
    )
}
