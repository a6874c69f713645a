/*
 * Reads and writes IAPProductsMeldeTraQuery.Data, which carries two product lists.
 * qualify_extend_one_time is an optional list resolved through IapProductUnionAdapter, and
 * qualify_extend_subscription is a required list resolved through IapProductAdapter. Both element
 * adapters are wrapped in obj with the flag true. resolve collects the lists in locals and checks
 * only the subscription list for absence. writeValue emits both keys in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql3.IAPProductsMeldeTraQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MeldeTraAdapter : Resolver<IAPProductsMeldeTraQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "qualify_extend_one_time",
    "qualify_extend_subscription"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IAPProductsMeldeTraQuery.Data
  ) {

    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IAPProductsMeldeTraQuery.Data {
    // The local names differ from the JSON keys and from the Data properties. The when branches
    // tie index 0 to the one-time list and index 1 to the subscription list.
    var meldeTraOneTime: List<IAPProductsMeldeTraQuery.OneTimeQualifyItem>? = null
    var meldeTraSubscription: List<IAPProductsMeldeTraQuery.SubscriptionQualifyItem>?
        = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            meldeTraOneTime =
            nullable(list(obj(IapProductUnionAdapter, true))).resolve(reader, customScalarAdapters)
        1 ->
            meldeTraSubscription =
            list(obj(IapProductAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only the subscription list is required here, so a missing one-time list simply stays null.
    if (meldeTraSubscription == null) {
      fail(reader, "qualify_extend_subscription")
    }
    return IAPProductsMeldeTraQuery.Data(
      qualify_extend_one_time = meldeTraOneTime,
      qualify_extend_subscription = meldeTraSubscription
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IAPProductsMeldeTraQuery.Data
  ) {
    writer.name("qualify_extend_one_time")
    nullable(list(obj(IapProductUnionAdapter, true))).accept(writer, customScalarAdapters,
        value.qualify_extend_one_time)
    writer.name("qualify_extend_subscription")
    list(obj(IapProductAdapter, true)).writeValue(writer, customScalarAdapters,
        value.qualify_extend_subscription)
  }
}
