/*
 * Holds a user's id with three follow counts, for users, pages and topics, each wrapped in its own
 * small class. Equality and hashing work by value at both levels. The outer class compares the id
 * and the three wrappers, and each wrapper compares only its count.
 */
package app.feed12

import app.coroutine.context.Fragment

class UserFollowingSummaryFragment(
  val id: String,
  val userFollowings: UserFollowings,
  val pageFollowings: PageFollowings,
  val topicFollowings: TopicFollowings
) : Fragment.Data {
  /**
   * Folds the id hash with each wrapper's hash using the multiply-by-31 step. For example, counts
   * of user 3, page 0 and topic 0 give id.hashCode() × 29791 + 2883, since 3 × 31 × 31 = 2883.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = result * 31 + userFollowings.hashCode()
    result = result * 31 + pageFollowings.hashCode()
    result = result * 31 + topicFollowings.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserFollowingSummaryFragment) return false

    if (id != other.id) return false
    if (userFollowings != other.userFollowings) return false
    if (pageFollowings != other.pageFollowings) return false
    if (topicFollowings != other.topicFollowings) return false
    return true
  }

  override fun toString(): String =
      "UserFollowingSummaryFragment(id=$id, user_followings=$userFollowings, page_followings=$pageFollowings, topic_followings=$topicFollowings)"

  /**
   * Each count has its own wrapper type, so a UserFollowings never equals a PageFollowings, even
   * when both hold the same count.
   */
  class UserFollowings(
    val count: Int
  ) {
    override fun hashCode(): Int {
      // The hash is the count itself, so equal counts always hash equally, as equals requires.
      var result = count
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserFollowings) return false

      if (count != other.count) return false
      return true
    }

    override fun toString(): String = "User_followings(count=$count)"
  }

  class PageFollowings(
    val count: Int
  ) {
    override fun hashCode(): Int {
      var result = count
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageFollowings) return false

      if (count != other.count) return false
      return true
    }

    override fun toString(): String = "Page_followings(count=$count)"
  }

  class TopicFollowings(
    val count: Int
  ) {
    override fun hashCode(): Int {
      // As with the other wrappers, a zero count hashes to 0.
      var result = count
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TopicFollowings) return false

      if (count != other.count) return false
      return true
    }

    override fun toString(): String = "Topic_followings(count=$count)"
  }
}
