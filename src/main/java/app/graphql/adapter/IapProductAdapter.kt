/*
 * Reads and writes IAPProductsMeldeTraQuery.SubscriptionQualifyItem, which takes one of two
 * shapes. Reading picks a delegate from the typename string. Writing picks the delegate from the
 * Kotlin subtype of the value. Each subtype must stay paired with the delegate that reads it.
 */
package app.graphql.adapter

import app.graphql3.IAPProductsMeldeTraQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.readTypename
import r4.f_2
import r4.h_2

object IapProductAdapter : a_2<IAPProductsMeldeTraQuery.SubscriptionQualifyItem> {
    override fun a(reader: f_2, customScalarAdapters: a0_2): IAPProductsMeldeTraQuery.SubscriptionQualifyItem {
        // The typename is read once here and passed on with the reader, so the chosen delegate
        // gets both the reader and the name.
        val typename = reader.readTypename()
        // Only the exact typename IapProductMeldeTraSubscription picks
        // TypenamedFragmentAdapter; any other name, including ones not known today, goes
        // to TypenameConditionalAdapter.
        return when (typename) {
        "IapProductMeldeTraSubscription" -> TypenamedFragmentAdapter.read(reader, customScalarAdapters, typename)
            else -> TypenameConditionalAdapter.read(reader, customScalarAdapters, typename)
        }
    }

    /**
     * There is no else branch. IapProductMeldeTraSubscriptionQualify_extend_subscription maps to
     * TypenamedFragmentAdapter, and OtherQualify_extend_subscription maps to
     * TypenameConditionalAdapter, mirroring the read side.
     */
    override fun b(writer: h_2, customScalarAdapters: a0_2, value: IAPProductsMeldeTraQuery.SubscriptionQualifyItem) {
        when (value) {
            is IAPProductsMeldeTraQuery.IapProductMeldeTraSubscriptionQualify_extend_subscription -> TypenamedFragmentAdapter.write(writer, customScalarAdapters, value)
            is IAPProductsMeldeTraQuery.OtherQualify_extend_subscription -> TypenameConditionalAdapter.write(writer, customScalarAdapters, value)
        }
    }
}
