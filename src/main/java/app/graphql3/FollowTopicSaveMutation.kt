/*
 * Describes the FollowTopicSave GraphQL mutation. Each instance carries a topic id and a follow
 * action. Its overrides hand out values shared by all instances from the companion: request
 * options built from FollowTopicSaveAdapter, a root field built from the mutation type, and the
 * operation text. Calling d writes both variables through TopicActionVariablesAdapter. The nested
 * data classes mirror the text's selection set, so a response fills Data down to Topic and
 * Follower.
 */
package app.graphql3

import app.feed12.UserFollowingSummaryFragment
import app.graphql.adapter.FollowTopicSaveAdapter
import app.graphql.adapter.TopicActionVariablesAdapter
import app.schema.Columns
import app.schema.FollowAction
import app.schema.PinAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

class FollowTopicSaveMutation(
  val topicId: String,
  val action: FollowAction
) : r0_2<FollowTopicSaveMutation.Data> {
  override fun a(): a_2<Data> = requestOptions

  /**
   * Returns the same fixed string for every instance; it depends on neither topicId nor action.
   */
  override fun b(): String =
      "68600913e31981966fa42237c1b1b83c64759a460d927eb6fb112dc90ce60a02"

  override fun c(): String = text

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean
  ) {
    // Writing $topicId and $action is left to the adapter entirely; this class only passes itself
    // so the adapter can read both properties.
    TopicActionVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = rootField

  override fun name(): String = "FollowTopicSave"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowTopicSaveMutation) return false

    if (topicId != other.topicId) return false
    if (action != other.action) return false

    return true
  }

  /**
   * Combines both properties as topicId.hashCode() * 31 + action.hashCode(), which stays
   * consistent with equals: two mutations for the same topic and action always hash alike.
   */
  override fun hashCode(): Int {
    var result = topicId.hashCode()
    result = result * 31 + action.hashCode()

    return result
  }

  override fun toString(): String =
      "FollowTopicSaveMutation(topicId=$topicId, action=$action)"

  /**
   * follow_topic_save is nullable, so a response can carry Data with no payload; callers must
   * check it before reading topic or follower.
   */
  data class Data(
    val follow_topic_save: Follow_topic_save?
  ) : r0_2.a_2

  data class Follow_topic_save(
    val topic: Topic,
    val follower: Follower,
    val action: FollowAction
  )

  data class Topic(
    val id: String,
    val follow: Follow?,
    val followers: Followers,
    val pin: Pin?,
    val auth: Auth?
  )

  data class Follow(
    val action: FollowAction
  )

  data class Followers(
    val count: Int
  )

  data class Pin(
    val action: PinAction
  )

  data class Auth(
    val can_pin: Boolean
  )

  /**
   * __typename is kept beside the fragment because the text asks for it next to
   * ...UserFollowingSummaryFragment on follower.
   */
  data class Follower(
    val __typename: String,
    val userFollowingSummaryFragment: UserFollowingSummaryFragment
  )

  companion object {
    private val requestOptions: a_2<Data> = FollowTopicSaveAdapter.let {
        return@let b_2.d(it, false, 1, null)
      }

    private val rootField: r_2 = Columns.accessors.mutationType.let {
        return@let r_2.a_2("data", it).e(
        app.graphql2.FollowTopicSaveMutation.INSTANCE.rootSelections).c()
      }

    /**
     * The fragment definition follows the operation in the same string, so the text names every
     * field it uses; the escaped dollar signs keep $topicId and $action literal in the sent text.
     */
    val text: String get() =
        "mutation FollowTopicSave(\$topicId: ID!, \$action: FollowAction!) { follow_topic_save(follow: { topic: \$topicId action: \$action } ) { topic { id follow { action } followers { count } pin { action } auth { can_pin } } follower { __typename ...UserFollowingSummaryFragment } action } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }"
  }
}
