/*
 * Writes the variables of SponsorPurchaseEditMutation as name/value pairs inside an object the
 * caller has opened: sponsorPurchaseId as a string, purchaseInput through BudgetInputAdapter,
 * period through RawKeyAdapter, then six size keys through KeyScalarAdapter. All nine keys are
 * written on every call in this order, and none is skipped when its value is absent.
 */
package app.graphql.adapter

import app.adapter2.BudgetInputAdapter
import app.adapter2.KeyScalarAdapter
import app.adapter2.RawKeyAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import graphql3.SponsorPurchaseEditMutation
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorPurchaseInputAdapter3
{
	fun writeSponsorPurchaseInput(writer: JsonWriter, value: SponsorPurchaseEditMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean)
	{
		writer.name("sponsorPurchaseId")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.sponsorPurchaseId)
		writer.name("purchaseInput")
		// purchaseInput is an input object, written inside its own braces; a null is sent as an explicit null rather than omitted.
		Adapters.nullable(Adapters.obj(BudgetInputAdapter, false)).accept(writer, customScalarAdapters, value.purchaseInput)
		// period goes through RawKeyAdapter's write method rather than an accept call, so its
		// encoding is whatever that adapter defines, apart from the KeyScalarAdapter used for the
		// size keys.
		writer.name("period")
		RawKeyAdapter.write(writer, customScalarAdapters, value.period)
		writer.name("sizeProfilePhotoS")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
		writer.name("sizeProfilePhotoM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
		writer.name("sizeProfileCoverS")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverS)
		writer.name("sizeProfileCoverM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverM)
		writer.name("sizePostTeaserM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePostTeaserM)
		writer.name("sizePhotoM")
		KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePhotoM)
	}
}
