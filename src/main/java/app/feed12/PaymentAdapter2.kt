/*
 * Converts PaymentPayForFragment.Qualify_extend to and from JSON, with id as a string and
 * business, page, iap_product and subscription_prorate as nested objects, each handled by its own
 * adapter wrapped in obj. resolve stores each field as selectName reports its index, requires the
 * first four and leaves subscription_prorate optional. accept writes all five names in list order.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for app.feed12.PaymentPayForFragment.Qualify_extend
 */
object PaymentAdapter2 : Resolver<PaymentPayForFragment.Qualify_extend> {
  private val RESPONSE_NAMES = listOf("id", "business", "page", "iap_product", "subscription_prorate")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentPayForFragment.Qualify_extend {
    var id: String? = null
    var business: PaymentPayForFragment.Business? = null
    var page: PaymentPayForFragment.Page? = null
    var iapProduct: PaymentPayForFragment.Iap_product? = null
    var subscriptionProrate: PaymentPayForFragment.Subscription_prorate? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> business = obj(IdNameAdapter2).resolve(reader = reader, customScalarAdapters = customScalarAdapters)
        // page and iap_product pass true as obj's second argument while business and
        // subscription_prorate do not; reading and writing use the same arguments for each field.
        2 -> page = obj(ActivityCommentDataAdapter, true).resolve(reader = reader, customScalarAdapters = customScalarAdapters)
        3 -> iapProduct = obj(TypenameOnlyAdapter3, true).resolve(reader = reader, customScalarAdapters = customScalarAdapters)
        // Wrapped in nullable, so a JSON null here is accepted and stored as null.
        4 -> subscriptionProrate = nullable(obj(DayAmountAdapter)).resolve(reader = reader, customScalarAdapters = customScalarAdapters)
        else -> break
      }
    }
    // subscription_prorate has no check, so an object that omits it still yields a Qualify_extend
    // with subscription_prorate null.
    id ?: CoroutineFailures.fail(reader, "id")
    business ?: CoroutineFailures.fail(reader, "business")
    page ?: CoroutineFailures.fail(reader, "page")
    iapProduct ?: CoroutineFailures.fail(reader, "iap_product")

    return PaymentPayForFragment.Qualify_extend(
        id = id,
        business = business,
        page = page,
        iap_product = iapProduct,
        subscription_prorate = subscriptionProrate
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayForFragment.Qualify_extend) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("business")
    obj(IdNameAdapter2).accept(writer, customScalarAdapters, value.business)
    writer.name("page")
    obj(ActivityCommentDataAdapter, true).accept(writer, customScalarAdapters, value.page)
    writer.name("iap_product")
    obj(TypenameOnlyAdapter3, true).accept(writer, customScalarAdapters, value.iap_product)
    writer.name("subscription_prorate")
    // The name is written even when subscription_prorate is null; the nullable wrapper handles the
    // null value.
    nullable(obj(DayAmountAdapter)).accept(writer, customScalarAdapters, value.subscription_prorate)
  }
}
