/*
 * Describes the InboxSubscriptions GraphQL query. Its constructor values are the query variables,
 * and RequestInputAdapter writes them to JSON. The companion object holds the fixed operation id,
 * name and document text that the overrides return. The response is read through
 * obj(InboxSubscriptionsAdapter) into the nested Data, Inbox_subscriptions, Range and Data1
 * classes. Their shape follows the document's inbox_subscriptions { range { before data } }
 * selection. The root field reuses the selection set of the app.graphql2 InboxSubscriptionsQuery
 * instance.
 */
package app.graphql3

import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.InboxSubscriptionFragment
import app.graphql.adapter.InboxSubscriptionsAdapter
import app.graphql.adapter.RequestInputAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.AccountInput
import app.schema.FieldKeys
import app.schema.InboxSubscriptionStatus
import app.schema.PhotoSize

/**
 * As a data class, two queries with equal variables are equal and share a hash code. origin and
 * status fill the required $origin and $status variables. before and limit are wrapped in
 * Optional2 and match the nullable $before and $limit. The three PhotoSize values fill the
 * size(size:) aliases: the first two on profile photos, the last on inbox message photos.
 */
data class InboxSubscriptionsQuery(
  val origin: AccountInput,
  val status: InboxSubscriptionStatus,
  val before: Optional2<String?>,
  val limit: Optional2<Int?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
) : TerminalOutcome {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole query to RequestInputAdapter, where the variable values are turned into JSON,
   * and forwards withDefaultValues unchanged; any variable added to the constructor has to be
   * written there as well.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    RequestInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Resolver<Data> {
    return adapter
  }

  override fun rootField(): ResponseField {
    return dataField
  }

  /**
   * Root of the parsed response, holding the single inbox_subscriptions field selected at the top
   * of the document.
   */
  data class Data(
    val inbox_subscriptions: Inbox_subscriptions,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Inbox_subscriptions(
    val range: Range,
  )

  /**
   * before is nullable; data holds one Data1 for each entry the range returns, in response order.
   */
  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  /**
   * Pairs each entry's __typename with its InboxSubscriptionFragment fields, matching the
   * document's __typename ...InboxSubscriptionFragment selection.
   */
  data class Data1(
    val __typename: String,
    val inboxSubscriptionFragment: InboxSubscriptionFragment,
  )

  companion object {
    /**
     * Built once in the companion as the field named data on the query type, with the selections
     * taken from the app.graphql2 InboxSubscriptionsQuery instance; rootField returns this same
     * object for every query.
     */
    private val dataField = ResponseFieldBuilder(
        name = "data",
        type = FieldKeys.queryType
    ).selections(app.graphql2.InboxSubscriptionsQuery.INSTANCE.inboxSubscriptionsQuery).build()

    const val OPERATION_ID: String = "e7df740820424d0c7a0cb517858a00beb753a3ee2ceece544c8241d33a124ac6"

    /**
     * The dollar signs are escaped so Kotlin does not read $origin and the others as string
     * templates. The fragments after the operation are those InboxSubscriptionFragment needs,
     * directly or through nested fragments such as PhotoFragment.
     */
    val OPERATION_DOCUMENT: String = "query InboxSubscriptions(\$origin: AccountInput!, \$status: InboxSubscriptionStatusEnum!, \$before: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!) { inbox_subscriptions(origin: \$origin, status: \$status) { range(before: \$before, limit: \$limit) { before data { __typename ...InboxSubscriptionFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserInboxSubscriptionFragment on User { __typename ...UserOnAccountFragment inbox_subscription_unread_count }  fragment InboxMessageFragment on InboxMessage { id content created_time photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } } inbox_subscription { origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } } }  fragment InboxSubscriptionFragment on InboxSubscription { id created_time status unread_count auth { can_message_send } last_message { __typename ...InboxMessageFragment } last_seen_message { __typename ...InboxMessageFragment } target { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } }"

    const val OPERATION_NAME: String = "InboxSubscriptions"

    /**
     * Created once in the companion and handed out by adapter() for every instance of the query.
     */
    private val adapter: Resolver<Data> = obj(InboxSubscriptionsAdapter)
  }
}
