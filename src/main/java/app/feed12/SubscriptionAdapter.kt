/*
 * Converts MeldeTraSubscriptionFragment between JSON and its data class. resolve stores each field
 * in a local as selectName reports its position in FIELD_NAMES, then checks the six required
 * fields before constructing the result. write, reached through accept, emits the fields in the
 * same order. It passes nested objects to their own adapters and the date to the scalar adapter
 * registered in customScalarAdapters.
 */
package app.feed12

import app.adapter2.ImageUrlScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import app.schema.MeldeTraSubscriptionStatus
import app.util.AbstractQueueBase
import java.util.Calendar

object SubscriptionAdapter : Resolver<MeldeTraSubscriptionFragment> {
  /**
   * List positions are the branch numbers in resolve: id is 0 and status is 6, so the list and the
   * branches must change together.
   */
  private val FIELD_NAMES: List<String> = AbstractQueueBase.of(
      "id",
      "business",
      "page",
      "renew_time",
      "period",
      "renew_iap_product",
      "status"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraSubscriptionFragment,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeldeTraSubscriptionFragment {
    var id: String? = null
    var business: MeldeTraSubscriptionFragment.Business? = null
    var page: MeldeTraSubscriptionFragment.Page? = null
    var renew_time: Calendar? = null
    var period: MeldeTraSubscriptionFragment.Period? = null
    var renew_iap_product: MeldeTraSubscriptionFragment.RenewIapProductRef? = null
    var status: MeldeTraSubscriptionStatus? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
        1 -> business =
            Adapters.obj(IdOnlyAdapter).resolve(reader, customScalarAdapters)
        2 -> page =
            Adapters.obj(TypenameDataAdapter3, true).resolve(reader, customScalarAdapters)!!
        // renew_time is a custom date scalar looked up under DateType.type, and the !! makes a
        // null result fail here rather than at the missing-field check.
        3 -> renew_time =
            customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)!!
        4 -> period =
            Adapters.obj(IdMeldeTraAdapter).resolve(reader, customScalarAdapters)
        // renew_iap_product is the only field wrapped as nullable and the only one not checked
        // below, so it stays null when its key is absent.
        5 -> renew_iap_product =
            Adapters.nullable(Adapters.obj(SubscribableAdapter, true)).resolve(reader, customScalarAdapters)
        // The status enum is produced by ImageUrlScalarAdapter, and write mirrors this read with
        // that adapter's writeValue.
        6 -> status = ImageUrlScalarAdapter.resolve(reader, customScalarAdapters)!!
        else -> break
      }
    }

    // Each required field that is still null after the loop, for example one whose key never
    // appeared, is reported through CoroutineFailures.fail, checked in order from id to status.
    if (id == null) CoroutineFailures.fail(reader, "id")
    if (business == null) CoroutineFailures.fail(reader, "business")
    if (page == null) CoroutineFailures.fail(reader, "page")
    if (renew_time == null) CoroutineFailures.fail(reader, "renew_time")
    if (period == null) CoroutineFailures.fail(reader, "period")
    if (status == null) CoroutineFailures.fail(reader, "status")
    return app.feed12.MeldeTraSubscriptionFragment(
        id = id, 
        business = business, 
        page = page, 
        renew_time = renew_time, 
        period = period, 
        renew_iap_product = renew_iap_product, 
        status = status
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraSubscriptionFragment,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("business")
    Adapters.obj(IdOnlyAdapter).accept(writer, customScalarAdapters,
        value.business)
    writer.name("page")
    Adapters.obj(TypenameDataAdapter3, true).accept(writer, customScalarAdapters,
        value.page)
    writer.name("renew_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.renew_time)
    writer.name("period")
    Adapters.obj(IdMeldeTraAdapter).accept(writer, customScalarAdapters,
        value.period)
    writer.name("renew_iap_product")
    // renew_iap_product is written even when null, through the same nullable wrapper used in
    // resolve.
    Adapters.nullable(Adapters.obj(SubscribableAdapter, true)).accept(writer, customScalarAdapters,
        value.renew_iap_product)
    writer.name("status")
    ImageUrlScalarAdapter.writeValue(writer, customScalarAdapters,
        value.status)
  }
}
