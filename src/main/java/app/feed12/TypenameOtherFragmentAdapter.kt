/*
 * Builds the second IAP product subscription variant from JSON. It reads __typename itself, then
 * hands the whole object to QualifyPricingAdapter and stores that result as
 * iapProductMeldeTraSubscriptionFragment.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameOtherFragmentAdapter: Adapter<MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription1> {

    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription1 {

        var __typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, QualifyPricingAdapter would start where the __typename loop stopped
        // rather than at the object's first field.
        reader.rewind()
        val qualifyPricingFragment = QualifyPricingAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked only after the delegate read, so that read runs even when
        // __typename is absent.
        if (__typename == null) {
            missingField(reader, "__typename")
        }

        return MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription1(
            __typename = __typename,
            iapProductMeldeTraSubscriptionFragment = qualifyPricingFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription1
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The delegate writes after __typename with the same writer, so the output keeps
        // __typename first.
        QualifyPricingAdapter.toJson(writer, customScalarAdapters, value.iapProductMeldeTraSubscriptionFragment)
    }
}
