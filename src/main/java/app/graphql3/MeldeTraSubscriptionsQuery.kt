/*
 * Describes one GraphQL operation that pages through a business's subscriptions. The constructor
 * holds the four variables, and queryText carries the request text. serializeVariables hands the
 * instance to FeedQueryVariablesWriter2 to write those variables as JSON, while resolver() and
 * responseFields() return an adapter and a root field that the companion object builds once and
 * every instance shares. A parsed response nests as Data, then Qualify_extend_subscriptions, then
 * Range, whose list holds Data1 entries that each wrap a MeldeTraSubscriptionFragment. Every class
 * here compares, hashes and prints by its fields, so two queries with the same variables are
 * equal.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.MeldeTraSubscriptionFragment
import app.graphql.adapter.FeedQueryVariablesWriter2
import app.graphql.adapter.QualifySubscriptionsAdapter
import app.graphql2.MeldeTraSubscriptionQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * beforeId is the only variable that queryText declares nullable (ID without !); businessId, limit
 * and sizeProfilePhotoS are all declared required there.
 */
class MeldeTraSubscriptionsQuery(
  val businessId: String,
  val beforeId: Optional2<String?>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize
) : TerminalOutcome {
  override fun name(): String = "MeldeTraSubscriptions"


  /**
   * Returns a fixed constant string that does not depend on any variable, so every instance
   * reports the same id.
   */
  override fun operationId(): String =
      "1026a8627aeb65d7fba69af68071ca63f754a09c54f15ae70e6d1c2b336a6234"

  /**
   * Every instance returns the same companion string, and the variable values travel separately
   * through serializeVariables.
   */
  override fun queryDocument(): String = queryText

  /**
   * All writing is delegated to FeedQueryVariablesWriter2, which receives this query so it can
   * read the four properties; withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    FeedQueryVariablesWriter2.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun resolver(): Resolver<*> = adapter

  override fun responseFields(): ResponseField = rootField

  /**
   * Equality covers all four variables, so two queries that differ only in limit, for example 20
   * against 50, are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MeldeTraSubscriptionsQuery) return false
    if (businessId != other.businessId) return false
    if (beforeId != other.beforeId) return false
    if (limit != other.limit) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  /**
   * Folds the four field hashes in declaration order with multiplier 31, giving ((h1*31 + h2)*31 +
   * h3)*31 + h4; Int arithmetic wraps silently on overflow.
   */
  override fun hashCode(): Int {
    var result = businessId.hashCode()
    result = result*31 + beforeId.hashCode()
    result = result*31 + limit.hashCode()
    result = result*31 + sizeProfilePhotoS.hashCode()
    return result
  }

  override fun toString(): String =
      "MeldeTraSubscriptionsQuery(businessId=$businessId, beforeId=$beforeId, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS)"

  companion object {
    /**
     * range takes both limit and before, and it also returns a before value, which ends up in
     * Range.before. renew_iap_product selects __typename and id outside the inline fragment, so
     * those two fields come back for any product type. The pricing fields come back only when the
     * type is IapProductMeldeTraSubscription.
     */
    val queryText: String =
        "query MeldeTraSubscriptions(${'$'}businessId: ID!, ${'$'}beforeId: ID, ${'$'}limit: Int!, ${'$'}sizeProfilePhotoS: PhotoSize!) { qualify_extend_subscriptions(business: ${'$'}businessId) { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { __typename ...MeldeTraSubscriptionFragment } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment MeldeTraSubscriptionFragment on MeldeTraSubscription { id business { id } page { __typename ...PageOnAccountShortWithProfilePhotoFragment } renew_time period { id qualify_extend { id iap_product { __typename ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } } } renew_iap_product { __typename id ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } status }"

    /**
     * The result of Adapters.obj over QualifySubscriptionsAdapter is created once and returned by
     * resolver() for every query object.
     */
    private val adapter: Resolver<*> = Adapters.obj(QualifySubscriptionsAdapter)

    /**
     * The root field is keyed "data" on the query type and takes its selections from
     * MeldeTraSubscriptionQuery, separately from queryText.
     */
    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(MeldeTraSubscriptionQuery.INSTANCE.meldeTraSubscriptionSelections).build()
  }

  /**
   * This is the top of the parsed response, and its property name matches the
   * qualify_extend_subscriptions selection in queryText, which takes only the businessId argument.
   */
  class Data(val qualify_extend_subscriptions: Qualify_extend_subscriptions) :
      TerminalOutcome.TerminalOutcomeKey {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (qualify_extend_subscriptions != other.qualify_extend_subscriptions) return false
      return true
    }

    override fun hashCode(): Int = qualify_extend_subscriptions.hashCode()

    override fun toString(): String = "Data(qualify_extend_subscriptions=$qualify_extend_subscriptions)"
  }

  /**
   * Holds only the range selection, because limit and beforeId are arguments of range and not of
   * this level.
   */
  class Qualify_extend_subscriptions(val range: Range) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Qualify_extend_subscriptions) return false
      if (range != other.range) return false
      return true
    }

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "Qualify_extend_subscriptions(range=$range)"
  }

  /**
   * data is a non-null list that may be empty, and list equality compares elements in order, so
   * the same subscriptions in another order make two Range values unequal.
   */
  class Range(
    val before: String?,
    val data: List<Data1>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      if (data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      // A null before contributes 0: with before=null and an empty data list the result is 0*31 +
      // 1 = 1, since an empty list hashes to 1.
      var result = before?.hashCode() ?: 0
      result = result*31 + data.hashCode()
      return result
    }

    override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * __typename is stored next to the fragment data because the query selects __typename before
   * spreading MeldeTraSubscriptionFragment into each data element.
   */
  class Data1(val __typename: String, val meldeTraSubscriptionFragment:
      MeldeTraSubscriptionFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data1) return false
      if (__typename != other.__typename) return false
      if (meldeTraSubscriptionFragment != other.meldeTraSubscriptionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result*31 + meldeTraSubscriptionFragment.hashCode()
      return result
    }

    override fun toString(): String = "Data1(__typename=${__typename}, meldeTraSubscriptionFragment=$meldeTraSubscriptionFragment)"
  }
}
