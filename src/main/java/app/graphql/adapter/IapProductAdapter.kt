package app.graphql.adapter

import app.graphql3.IAPProductsMeldeTraQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.a
import r4.f_2
import r4.h_2

object IapProductAdapter : a_2<IAPProductsMeldeTraQuery.TSubscriptionQualifyItem> {
    override fun a(reader: f_2, customScalarAdapters: a0_2): IAPProductsMeldeTraQuery.TSubscriptionQualifyItem {
        val typename = reader.a()
        // Only the exact typename IapProductMeldeTraSubscription picks
        // MeldeTraSubscriptionAdapter; any other name, including ones not known today, goes
        // to OtherSubscriptionQualifyItemAdapter.
        return when (typename) {
        "IapProductMeldeTraSubscription" -> MeldeTraSubscriptionAdapter.read(reader, customScalarAdapters, typename)
            else -> OtherSubscriptionQualifyItemAdapter.read(reader, customScalarAdapters, typename)
        }
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: IAPProductsMeldeTraQuery.TSubscriptionQualifyItem) {
        // The adapter used for writing is chosen by the value's class, matching the split used
        // when reading.
        when (value) {
            is IAPProductsMeldeTraQuery.OK -> MeldeTraSubscriptionAdapter.write(writer, customScalarAdapters, value)
            is IAPProductsMeldeTraQuery.TOtherSubscriptionQualifyItem -> OtherSubscriptionQualifyItemAdapter.write(writer, customScalarAdapters, value)
        }
    }
}
