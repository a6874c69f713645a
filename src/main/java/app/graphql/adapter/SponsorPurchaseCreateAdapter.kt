/*
 * Acts as the top-level Data adapter for SponsorPurchaseCreateMutation: the mutation's result sits
 * under the "sponsor_purchase_create" key, and TypenameAdapter9 reads and writes it through
 * Adapters.obj with the true flag. resolve stores the matched value in the local
 * sponsorPurchaseCreate and passes it to Data's sponsor_purchase_create parameter. A response
 * without the key is handed to CoroutineFailures.fail.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorPurchaseCreateMutation.Data
import app.graphql3.SponsorPurchaseCreateMutation.SponsorPurchaseCreateField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorPurchaseCreateAdapter : Resolver<Data> {
  private val responseNames = listOf("sponsor_purchase_create")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var sponsorPurchaseCreate: SponsorPurchaseCreateField? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // write builds the same Adapters.obj(TypenameAdapter9, true) call, so any change here must
        // be mirrored there.
        0 -> sponsorPurchaseCreate = Adapters.obj(TypenameAdapter9, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (sponsorPurchaseCreate == null) {
        CoroutineFailures.fail(reader, "sponsor_purchase_create")
    }
    return Data(
      sponsor_purchase_create = sponsorPurchaseCreate
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("sponsor_purchase_create")
    Adapters.obj(TypenameAdapter9, true).accept(writer, customScalarAdapters, value.sponsor_purchase_create)
  }
}
