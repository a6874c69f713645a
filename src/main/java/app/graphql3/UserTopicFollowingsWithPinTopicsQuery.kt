/*
 * Describes a GraphQL query that pages through the topics a user follows and, when asked, also
 * fetches the pinned topics, together with the variables that shape both lists. The companion
 * object builds the query text, the response adapter and the root field once, and the overrides
 * return those shared objects. TopicQueryVariablesWriter writes the variables. Parsed results nest
 * from Data through User, TopicFollowings and Range down to Data1, and from PinTopics through
 * Range1 down to Data2.
 */
package app.graphql3

import app.feed12.TopicShortWithIntroductionFragment
import app.graphql.adapter.TopicQueryVariablesWriter
import app.graphql.adapter.UserPinTopicsAdapter
import app.graphql2.UserPinTopicsQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * userId, beforeId and the two limits are wrapped, matching their nullable declarations in the
 * query text. loadPinnedTopics and both photo sizes are plain required values, matching the
 * non-null Boolean! and PhotoSize! variables.
 */
class UserTopicFollowingsWithPinTopicsQuery(
  val userId: n4.y0_2<String?>,
  val beforeId: n4.y0_2<String?>,
  val loadPinnedTopics: Boolean,
  val limitJoinedTopics: n4.y0_2<Int?>,
  val limitPinTopics: n4.y0_2<Int?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : n4.a1_2<UserTopicFollowingsWithPinTopicsQuery.Data> {
  companion object {
    fun queryText(): String = "query UserTopicFollowingsWithPinTopics(\$userId: ID, \$beforeId: ID, \$loadPinnedTopics: Boolean!, \$limitJoinedTopics: Int, \$limitPinTopics: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { user(id: \$userId) { id topic_followings { count range(limit: \$limitJoinedTopics, before: \$beforeId) { before data { __typename ...TopicShortWithIntroductionFragment } } } } pin_topics @include(if: \$loadPinnedTopics) { count range(limit: \$limitPinTopics) { data { __typename ...TopicShortWithIntroductionFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicShortWithIntroductionFragment on Topic { __typename ...TopicShortFragment status profile { introduction photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } pin { action } }"

    // Response adapter for Data
    private val adapter: n4.a_2<Data> = n4.b_2.d(UserPinTopicsAdapter, false, 1, null)

    // Root "data" field with its selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
       .e(UserPinTopicsQuery.INSTANCE.selections).c()
  }

  override fun a(): n4.a_2<Data> = UserTopicFollowingsWithPinTopicsQuery.adapter

  override fun c(): String = UserTopicFollowingsWithPinTopicsQuery.queryText()

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) = TopicQueryVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): n4.r_2 = UserTopicFollowingsWithPinTopicsQuery.rootField

  /**
   * All seven variables take part in equality, so changing any single one, such as flipping
   * loadPinnedTopics, gives an unequal query.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserTopicFollowingsWithPinTopicsQuery) return false
    if (this.userId != other.userId) return false
    if (this.beforeId != other.beforeId) return false
    if (this.loadPinnedTopics != other.loadPinnedTopics) return false
    if (this.limitJoinedTopics != other.limitJoinedTopics) return false
    if (this.limitPinTopics != other.limitPinTopics) return false
    if (this.sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (this.sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * Each step multiplies by 31 before adding the next field's hash, in the same order as equals.
   * loadPinnedTopics contributes the JVM Boolean hash, which is 1231 for true and 1237 for false.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = result * 31 + beforeId.hashCode()
    result = result * 31 + loadPinnedTopics.hashCode()
    result = result * 31 + limitJoinedTopics.hashCode()
    result = result * 31 + limitPinTopics.hashCode()
    result = result * 31 + sizeProfilePhotoS.hashCode()
    result = result * 31 + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun name(): String = "UserTopicFollowingsWithPinTopics"

  override fun b(): String =
      "b770a1bbd24b579bed5c5b9291b4a05bc8213e96fab46f51c446b0bbea37f6fe"

  override fun toString(): String =
      "UserTopicFollowingsWithPinTopicsQuery(userId=$userId, beforeId=$beforeId, loadPinnedTopics=$loadPinnedTopics, limitJoinedTopics=$limitJoinedTopics, limitPinTopics=$limitPinTopics, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  /**
   * Both fields are nullable; pin_topics in particular is absent whenever loadPinnedTopics was
   * false.
   */
  data class Data(
    val user: User?,
    val pin_topics: PinTopics?,
  ) : n4.a1_2.a_2

  class User(
    val id: String,
    val topic_followings: TopicFollowings,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (this.id != other.id) return false
      if (this.topic_followings != other.topic_followings) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + topic_followings.hashCode()
      return result
    }

    override fun toString(): String =
        "User(id=$id, topic_followings=$topic_followings)"
  }

  /**
   * count comes from its own count field and is independent of the range limit, so it need not
   * equal range.data.size.
   */
  class TopicFollowings(
    val count: Int,
    val range: Range,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TopicFollowings) return false
      if (this.count != other.count) return false
      if (this.range != other.range) return false
      return true
    }

    override fun hashCode(): Int {
      var result = count.hashCode()
      result = result * 31 + range.hashCode()
      return result
    }

    override fun toString(): String =
        "Topic_followings(count=$count, range=$range)"
  }

  /**
   * before is nullable and hashes to 0 when absent, through Kotlin's nullable hashCode extension.
   * data is compared as a List, so element order matters.
   */
  class Range(
    val before: String?,
    val data: List<Data1>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (this.before != other.before) return false
      if (this.data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      var result = before.hashCode()
      result = result * 31 + data.hashCode()
      return result
    }

    override fun toString(): String =
        "Range(before=$before, data=$data)"
  }

  /**
   * Data1 and Data2 hold the same fields but are separate classes, so the type check in equals
   * keeps a Data1 from ever equalling a Data2.
   */
  class Data1(
    val __typename: String,
    val topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data1) return false
      if (this.__typename != other.__typename) return false
      if (this.topicShortWithIntroductionFragment != other.topicShortWithIntroductionFragment)
          return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + topicShortWithIntroductionFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Data1(__typename=$__typename, topicShortWithIntroductionFragment=$topicShortWithIntroductionFragment)"
  }

  /**
   * Mirrors TopicFollowings for pinned topics. Its range type differs because the pinned range
   * selects no before value.
   */
  class PinTopics(
    val count: Int,
    val range: Range1,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PinTopics) return false
      if (this.count != other.count) return false
      if (this.range != other.range) return false
      return true
    }

    override fun hashCode(): Int {
      var result = count.hashCode()
      result = result * 31 + range.hashCode()
      return result
    }

    override fun toString(): String =
        "Pin_topics(count=$count, range=$range)"
  }

  /**
   * Only data is selected for the pinned range, so hashCode is simply the list's own hash.
   */
  class Range1(
    val data: List<Data2>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range1) return false
      if (this.data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      return data.hashCode()
    }

    override fun toString(): String =
        "Range1(data=$data)"
  }

  /**
   * Each pinned entry is compared by typename and fragment data, the same way Data1 is for
   * followed topics.
   */
  class Data2(
    val __typename: String,
    val topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data2) return false
      if (this.__typename != other.__typename) return false
      if (this.topicShortWithIntroductionFragment != other.topicShortWithIntroductionFragment)
          return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + topicShortWithIntroductionFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Data2(__typename=$__typename, topicShortWithIntroductionFragment=$topicShortWithIntroductionFragment)"
  }
}
