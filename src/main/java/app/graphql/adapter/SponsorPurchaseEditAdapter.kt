/*
 * Reads and writes the result data of SponsorPurchaseEditMutation, whose one required field,
 * "sponsor_purchase_edit", goes through TypenameRefAdapter3 wrapped in Adapters.nonNull.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import graphql3.SponsorPurchaseEditMutation
import r4.JsonReader
import r4.JsonWriter

internal object SponsorPurchaseEditAdapter : Resolver<SponsorPurchaseEditMutation.Data> {
  /**
   * The JSON key keeps its snake_case form, while the local in resolve is named
   * sponsorPurchaseEdit.
   */
  private val RESPONSE_NAMES = listOf("sponsor_purchase_edit")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseEditMutation.Data {
    var sponsorPurchaseEdit: SponsorPurchaseEditMutation.Sponsor_purchase_edit? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sponsorPurchaseEdit = Adapters.nonNull(TypenameRefAdapter3, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the mutation result lacks "sponsor_purchase_edit", the local is still null, and it goes
    // to CoroutineFailures.missingType.
    return SponsorPurchaseEditMutation.Data(
        sponsor_purchase_edit = sponsorPurchaseEdit ?: CoroutineFailures.missingType(reader, "sponsor_purchase_edit")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseEditMutation.Data) {
    // The key and the wrapped adapter here match those used in resolve.
    writer.name("sponsor_purchase_edit")
    Adapters.nonNull(TypenameRefAdapter3, true).accept(writer, customScalarAdapters, value.sponsor_purchase_edit)
  }
}
