package app.graphql3

import app.feed12.InboxMessageFragment
import app.feed12.InboxSubscriptionFragment
import app.graphql.adapter.InboxSubscriptionAdapter
import app.graphql.adapter.SubscriptionInputWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
data class InboxSubscriptionQuery(
  val subscriptionId: String,
  val beforeId: n4.y0_2<String?>,
  val limit: n4.y0_2<Int?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
) : n4.a1_2<InboxSubscriptionQuery.Data> {
  /**
   * Fixed 64-character id for this operation. It is a literal and is not derived from DOCUMENT, so
   * editing the query text leaves it unchanged.
   */
  override fun b(): String =  "234f10c2569569f8fcee2cd2c37458edb02d7eef7f709d00de628a8f1ffeb4c1"

  override fun c(): String = DOCUMENT

  /**
   * beforeId and limit are the nullable ID and Int variables in the query, so either can be left
   * out. The three PhotoSize variables are non-null and always required.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    SubscriptionInputWriter.write(writer = writer, value = this,
        customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaults)
  }

  override fun a(): n4.a_2<Data> = ADAPTER

  override fun e(): n4.r_2 = ROOT_FIELD

  override fun name(): String = "InboxSubscription"

  data class Data(
    val inbox_subscription: Inbox_subscription,
  ) : n4.a1_2.a_2

  data class Messages(
    val range: Range,
  )

  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  /**
   * One message in the range: the concrete __typename the server reports, plus the fields selected
   * by InboxMessageFragment.
   */
  data class Data1(
    val `__typename`: String,
    val inboxMessageFragment: InboxMessageFragment,
  )

  data class Inbox_subscription(
    val `__typename`: String,
    val messages: Messages,
    val inboxSubscriptionFragment: InboxSubscriptionFragment,
  )

  companion object {
    // Response adapter wrapped once as an unbuffered object adapter
    private val ADAPTER: n4.a_2<Data> = InboxSubscriptionAdapter.d()

    private val ROOT_FIELD: n4.r_2 =
        n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.InboxSubscriptionQuery.INSTANCE.selections).c()

    /**
     * Every variable read inside a fragment must be declared in the operation header.
     * sizeProfilePhotoS and sizeProfilePhotoM are read by both the Page and User account
     * fragments, and sizeCommentPhotoM only by the message photo. Every spread fragment is defined
     * in this same string, so removing a definition leaves a dangling spread.
     */
    val DOCUMENT: String
      get() = "query InboxSubscription(\$subscriptionId: ID!, \$beforeId: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!) { inbox_subscription(id: \$subscriptionId) { __typename ...InboxSubscriptionFragment messages { range(before: \$beforeId, limit: \$limit) { before data { __typename ...InboxMessageFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserInboxSubscriptionFragment on User { __typename ...UserOnAccountFragment inbox_subscription_unread_count }  fragment InboxMessageFragment on InboxMessage { id content created_time photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } } inbox_subscription { origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } } }  fragment InboxSubscriptionFragment on InboxSubscription { id created_time status unread_count auth { can_message_send } last_message { __typename ...InboxMessageFragment } last_seen_message { __typename ...InboxMessageFragment } target { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } }"
  }
}
