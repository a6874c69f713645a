/*
 * Defines a GraphQL query that fetches two lists of in-app products. Each list comes from the same
 * iap_products field under an alias, with a different type argument. serializeVariables writes
 * shouldLoadOneTime, which decides whether the one-time list is requested at all. MeldeTraAdapter
 * parses each list item into a class chosen by its __typename. Items of the expected type carry
 * their fragment as non-null, while items of any other type go to an Other class whose fragment
 * may be null. The companion object holds the parser, the operation id, the document text and the
 * root field.
 */
package app.graphql3

import app.feed12.IapProductMeldeTraOneTimeFragment
import app.feed12.IapProductFragment2 as IapProductMeldeTraSubscriptionFragment
import app.graphql.adapter.MeldeTraAdapter
import app.graphql.adapter.ShouldLoadVariablesAdapter
import app.graphql2.IapProductMeldeTraSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class IAPProductsMeldeTraQuery(
  val shouldLoadOneTime: Boolean,
) : Query<IAPProductsMeldeTraQuery.Data> {
  override fun adapter(): Adapter<Data> = RESOLVER

  override fun id(): String = OPERATION_ID

  override fun document(): String = Document.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Passes this to ShouldLoadVariablesAdapter, which writes the single Boolean variable.
    ShouldLoadVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun rootField(): CompiledField = RESPONSE_FIELD

  override fun name(): String = "IAPProductsMeldeTra"

  data class Data(
    val qualify_extend_one_time: List<OneTimeQualifyItem>?,
    val qualify_extend_subscription: List<SubscriptionQualifyItem>,
  ) : Query.Data

  /**
   * List items are told apart by __typename. Only an IapProductMeldeTraOneTime item fills the
   * fragment. Other typenames become OtherQualify_extend_one_time, whose field is nullable, so
   * check it for null before use.
   */
  interface OneTimeQualifyItem {
    val onIapProductMeldeTraOneTime: OnIapProductMeldeTraOneTime?
  }

  /**
   * Split the same way as one-time items: an IapProductMeldeTraSubscription item gets the concrete
   * class with a non-null fragment, and any other typename gets OtherQualify_extend_subscription.
   */
  interface SubscriptionQualifyItem {
    val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription?
  }

  /**
   * Narrows the interface's nullable property to non-null, since this class is used only when the
   * typename matched.
   */
  data class IapProductMeldeTraOneTimeQualify_extend_one_time(
    val __typename: String,
    override val onIapProductMeldeTraOneTime: OnIapProductMeldeTraOneTime,
  ) : OneTimeQualifyItem

  data class IapProductMeldeTraSubscriptionQualify_extend_subscription(
    val __typename: String,
    override val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription,
  ) : SubscriptionQualifyItem

  /**
   * Keeps the raw __typename for items of types this query does not select a fragment for.
   */
  data class OtherQualify_extend_one_time(
    val __typename: String,
    override val onIapProductMeldeTraOneTime: OnIapProductMeldeTraOneTime?,
  ) : OneTimeQualifyItem

  data class OtherQualify_extend_subscription(
    val __typename: String,
    override val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription?,
  ) : SubscriptionQualifyItem

  data class OnIapProductMeldeTraSubscription(
    val __typename: String,
    val iapProductMeldeTraSubscriptionFragment: IapProductMeldeTraSubscriptionFragment,
  )

  data class OnIapProductMeldeTraOneTime(
    val __typename: String,
    val iapProductMeldeTraOneTimeFragment: IapProductMeldeTraOneTimeFragment,
  )

  companion object Document {
    private val RESOLVER: Adapter<Data> = MeldeTraAdapter.obj()

    private const val OPERATION_ID: String =
        "8d63fb2cb9e6de0f1b2475e5896f953ed24d9f5cfd33b9cc1b52fbaa529e67a7"

    fun document(): String =
        "query IAPProductsMeldeTra(\$shouldLoadOneTime: Boolean!) { qualify_extend_one_time: iap_products(type: qualify_extend_one_time, platform: bdit) @include(if: \$shouldLoadOneTime) { __typename ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } } qualify_extend_subscription: iap_products(type: qualify_extend_subscription, platform: bdit) { __typename ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }"

    /**
     * Takes its selections from IapProductMeldeTraSelections under the query type, named "data"
     * like the other operations.
     */
    private val RESPONSE_FIELD: CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type,
    ).selections(
        selections = IapProductMeldeTraSelections.INSTANCE.querySelections,
    ).build()
  }
}
