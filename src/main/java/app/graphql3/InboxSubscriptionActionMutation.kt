/*
 * Builds the GraphQL mutation that applies an InboxSubscriptionActionEnum action to the inbox
 * subscription with the given id and reads that subscription back, and holds the typed result. id
 * and action are the mutation arguments. sizeCommentPhotoM sizes the photo of each returned
 * message, and the two profile sizes size page and user profile photos wherever they appear in the
 * fragments. write passes the instance to ActionInputAdapter, while resolver and responseField
 * return companion objects built once and shared by all instances. The result field here is
 * non-null.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.InboxSubscriptionFragment
import app.graphql.adapter.ActionInputAdapter
import app.graphql.adapter.InboxSubscriptionActionAdapter
import app.graphql2.InboxSubscriptionQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.InboxSubscriptionActionEnum
import app.schema.PhotoSize

/**
 * Each property maps to a non-null variable in document. id is declared there as ID! but is held
 * here as a String.
 */
class InboxSubscriptionActionMutation(
  val id: String,
  val action: InboxSubscriptionActionEnum,
  val sizeCommentPhotoM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : ContextState {

  /**
   * inboxSubscriptionAction is non-null, so hashCode needs no null branch and a missing result
   * cannot be held in this object.
   */
  class InboxSubscriptionActionData(
    val inboxSubscriptionAction: InboxSubscriptionActionResult
  ) : ContextState.ContextStateKey {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InboxSubscriptionActionData) return false
      if (inboxSubscriptionAction != other.inboxSubscriptionAction) return false
      return true
    }

    override fun hashCode(): Int {
      return inboxSubscriptionAction.hashCode()
    }

    override fun toString(): String {
      return "Data(inbox_subscription_action=$inboxSubscriptionAction)"
    }
  }

  /**
   * Pairs __typename with the InboxSubscriptionFragment. Through the inline fragments in document,
   * the target, the origin and each message's subscription origin can each be a Page or a User.
   */
  class InboxSubscriptionActionResult(
    val typename: String,
    val inboxSubscriptionFragment: InboxSubscriptionFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InboxSubscriptionActionResult) return false
      if (typename != other.typename) return false
      if (inboxSubscriptionFragment != other.inboxSubscriptionFragment) return false
      return true
    }

    override fun hashCode(): Int {
      // A typename hash of 7 and a fragment hash of 4 give 7 * 31 + 4 = 221. This matches the two
      // fields compared in equals.
      return typename.hashCode() * 31 + inboxSubscriptionFragment.hashCode()
    }

    override fun toString(): String {
      return "Inbox_subscription_action(__typename=$typename, inboxSubscriptionFragment=$inboxSubscriptionFragment)"
    }
  }

  override fun resolver(): Resolver<*> = resolver

  /**
   * The same identifier is returned for every instance, independent of id and action.
   */
  override fun operationId(): String = "e7d1f8e8e7efd540c2c5ee2219a1cd7d1d677fae7f4d9e918b746cb43b1aca5a"

  override fun query(): String = document

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Variables are not written here. The instance and both flags go to ActionInputAdapter as they
    // are.
    ActionInputAdapter.writeInput(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun responseField(): ResponseField = responseField

  /**
   * Equality covers id, action and all three sizes, so the same action with a different comment
   * photo size counts as a different operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InboxSubscriptionActionMutation) return false
    if (id != other.id) return false
    if (action != other.action) return false
    if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * The hashes are folded in declaration order. With an id hash of 1 and every other hash 0, the
   * result is 31^4 = 923521.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + action.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  /**
   * This matches the operation name after mutation in document.
   */
  override fun name(): String = "InboxSubscriptionAction"

  override fun toString(): String {
    return "InboxSubscriptionActionMutation(id=$id, action=$action, sizeCommentPhotoM=$sizeCommentPhotoM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"
  }

  companion object {
    // GraphQL document sent for this operation
    val document: String get() =
        "mutation InboxSubscriptionAction(\$id: ID!, \$action: InboxSubscriptionActionEnum!, \$sizeCommentPhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { inbox_subscription_action(id: \$id, action: \$action) { __typename ...InboxSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserInboxSubscriptionFragment on User { __typename ...UserOnAccountFragment inbox_subscription_unread_count }  fragment InboxMessageFragment on InboxMessage { id content created_time photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } } inbox_subscription { origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } } }  fragment InboxSubscriptionFragment on InboxSubscription { id created_time status unread_count auth { can_message_send } last_message { __typename ...InboxMessageFragment } last_seen_message { __typename ...InboxMessageFragment } target { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } }"

    /**
     * It is created once with the companion, so resolver() returns the same wrapped adapter for
     * every instance.
     */
    private val resolver = Adapters.wrap(InboxSubscriptionActionAdapter)

    /**
     * The root field is named data and typed as the mutation type. Its selections are taken from
     * InboxSubscriptionQuery, not built here.
     */
    private val responseField = ResponseField.Builder("data",
        Columns.accessors.mutationType).selections(InboxSubscriptionQuery.INSTANCE.selections).build()
  }
}
