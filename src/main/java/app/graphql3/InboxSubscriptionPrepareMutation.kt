/*
 * Describes the GraphQL mutation inbox_subscription_prepare, which takes a page ID and three photo
 * sizes and returns one inbox subscription shaped by InboxSubscriptionFragment. d() hands the
 * instance to ProfilePhotoVariablesWriter3.writeVariables, and c() returns the document text. a()
 * and e() return an adapter and response fields that the companion creates once and shares. Data
 * wraps a single non-null result holding the returned __typename and fragment, and equals,
 * hashCode and toString use the same four constructor values.
 */
package app.graphql3

import app.feed12.InboxSubscriptionFragment
import app.graphql.adapter.InboxSubscriptionPrepareAdapter
import app.graphql.adapter.ProfilePhotoVariablesWriter3
import app.graphql2.InboxSubscriptionQuery2
import app.schema.Columns
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * page feeds the $page: ID! variable and each size feeds a PhotoSize! variable, so none of them
 * may be null. sizeCommentPhotoM sizes only the message photos, while the other two size the Page
 * and User profile photos.
 */
class InboxSubscriptionPrepareMutation(
  val page: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
) : r0_2<InboxSubscriptionPrepareMutation.Data> {
  override fun toString(): String =
      "InboxSubscriptionPrepareMutation(page=$page, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM)"

  override fun name(): String = "InboxSubscriptionPrepare"

  /**
   * Returns a fixed hex constant instead of deriving it from document(), so editing the text
   * leaves it unchanged.
   */
  override fun b(): String =
      "79e32b58605410551e00417c9d8875a04be40019b56844b9373d3eb34c1a72e2"

  override fun c(): String = InboxSubscriptionPrepareMutation.document()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    indent: Boolean,
  ) {
    // Passes the whole instance and the custom scalar adapters on. The variable names written must
    // match $page and the three size names in document(), because GraphQL binds variables by name.
    ProfilePhotoVariablesWriter3.writeVariables(writer, this, customScalarAdapters, indent)
  }

  /**
   * Checks the same four values that hashCode mixes, so equal instances always hash alike; a new
   * constructor value needs adding to both methods.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InboxSubscriptionPrepareMutation) return false
    if (page != other.page) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    // With four fields this computes ((h0*31+h1)*31+h2)*31+h3, where each h is a field's hash, and
    // overflow wraps.
    var result = page.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    return result
  }

  override fun a(): a_2<Data> = adapter

  override fun e(): r_2 = responseFields

  /**
   * Keeps the returned __typename next to the spread InboxSubscriptionFragment, both non-null.
   */
  class InboxSubscriptionPrepare(
    val typename: String,
    val inboxSubscriptionFragment: InboxSubscriptionFragment,
  ) {
    override fun toString(): String =
        "Inbox_subscription_prepare(__typename=$typename, inboxSubscriptionFragment=$inboxSubscriptionFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InboxSubscriptionPrepare) return false
      if (typename != other.typename) return false
      if (inboxSubscriptionFragment != other.inboxSubscriptionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + inboxSubscriptionFragment.hashCode()
      return result
    }
  }

  /**
   * The result is non-null here, so hashCode calls it directly with no null fallback.
   */
  class Data(
    val inboxSubscriptionPrepare: InboxSubscriptionPrepare,
  ) : r0_2.a_2 {
    override fun toString(): String =
        "Data(inbox_subscription_prepare=$inboxSubscriptionPrepare)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (inboxSubscriptionPrepare != other.inboxSubscriptionPrepare) return false
      return true
    }

    override fun hashCode(): Int {
      return inboxSubscriptionPrepare.hashCode()
    }
  }

  companion object {
    private val adapter: a_2<Data> = b_2.d(InboxSubscriptionPrepareAdapter)

    /**
     * Roots the description at "data" with the mutation type from Columns.accessors and uses the
     * inbox subscription selections from InboxSubscriptionQuery2.INSTANCE.
     */
    private val responseFields: r_2 =
        r_2.a_2("data", Columns.accessors.mutationType)
        .e(InboxSubscriptionQuery2.INSTANCE.inboxSubscriptionSelections)
        .c()

    /**
     * target and origin may each be a Page or a User. Every branch is an inline fragment with
     * __typename selected, so the response shows which branch applies. last_message and
     * last_seen_message share InboxMessageFragment, whose photo is the only place
     * sizeCommentPhotoM is used.
     */
    fun document(): String = "mutation InboxSubscriptionPrepare(" +
        "${'$'}page: ID!, " +
        "${'$'}sizeProfilePhotoS: PhotoSize!, " +
        "${'$'}sizeProfilePhotoM: PhotoSize!, " +
        "${'$'}sizeCommentPhotoM: PhotoSize!" +
        ") { inbox_subscription_prepare(page: ${'$'}page) { __typename ...InboxSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserInboxSubscriptionFragment on User { __typename ...UserOnAccountFragment inbox_subscription_unread_count }  fragment InboxMessageFragment on InboxMessage { id content created_time photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } } inbox_subscription { origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } } }  fragment InboxSubscriptionFragment on InboxSubscription { id created_time status unread_count auth { can_message_send } last_message { __typename ...InboxMessageFragment } last_seen_message { __typename ...InboxMessageFragment } target { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } }"
  }
}
