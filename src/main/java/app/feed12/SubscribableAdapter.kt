/*
 * Reads and writes the polymorphic MeldeTraSubscriptionFragment.RenewIapProductRef by choosing a
 * concrete adapter. fromJson reads the typename first with readTypename and passes it on, so the
 * chosen adapter starts with it already known. IapProductMeldeTraSubscription goes to
 * TypedIdAdapter and every other name goes to ExtendSubscriptionFragmentAdapter. writeValue
 * chooses the adapter by the Kotlin subtype of the value instead of by any string.
 */
package app.feed12

import app.feed12.TypedIdAdapter as ProductMeldeTraSubscriptionAdapter
import app.feed12.ExtendSubscriptionFragmentAdapter as OtherSubscribableAdapter
import app.feed12.MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionRenew_iap_product as ProductMeldeTraSubscription
import app.feed12.MeldeTraSubscriptionFragment.OtherRenew_iap_product as OtherSubscribable
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

/**
 * Everywhere below, the adapters and result subtypes are referred to only by the aliases given in
 * the imports.
 */
object SubscribableAdapter : Adapter<MeldeTraSubscriptionFragment.RenewIapProductRef> {


	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionFragment.RenewIapProductRef) =
		writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionFragment.RenewIapProductRef {
		val typename = reader.readTypename()
		// This is an exact string match, so any other typename, including an unknown one, falls
		// through to the generic fragment reader.
		if (typename == "IapProductMeldeTraSubscription") {
			return ProductMeldeTraSubscriptionAdapter.read(reader,
				customScalarAdapters,
				typename)
		} else {
			// readFragment receives the typename already read, so it starts from that value
			// instead of null.
			return OtherSubscribableAdapter.readFragment(reader, customScalarAdapters, typename)
		}
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionFragment.RenewIapProductRef) {
		// This when is used as an expression, so every MeldeTraSubscriptionFragment.RenewIapProductRef subtype needs a branch or
		// compilation fails.
		when (value) {
			is ProductMeldeTraSubscription -> ProductMeldeTraSubscriptionAdapter.write(writer = writer,
				customScalarAdapters = customScalarAdapters,
				value = value)
			is OtherSubscribable -> OtherSubscribableAdapter.writeFragment(writer,
				customScalarAdapters,
				value)
		}.let { }
	}


}
