/*
 * Holds a user's account data as an immutable value with equality by content. Every nested class
 * follows the same pattern. equals compares each property in declaration order and stops at the
 * first difference, while hashCode folds the same properties together with a multiplier of 31.
 * toString prints labels in the JSON field style, such as stat_target. Nested objects compare
 * through their own equals, so two fragments built from identical data are equal even when they
 * are separate instances.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.FollowAction
import app.schema.HideAction
import java.util.Calendar

class UserOnAccountFragment(
    val id: String,
    val statTarget: String,
    val alias: String?,
    val name: String?,
    val verifiedTime: Calendar?,
    val hide: Hide?,
    val profile: Profile2?,
    val auth: Auth?,
    val followers: Followers,
    val follow: Follow?,
    val star: Star,
    val inboxSubscriptionUnreadCount: Int?
) : ContextStatus.ContextStatusKey {
  /**
   * This is a plain class, not a data class, so equality is spelled out by hand; any new property
   * must be added to equals, hashCode and toString together, or the three would disagree about
   * which objects are the same.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UserOnAccountFragment) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (statTarget != other.statTarget) {
      return false
    }
    if (alias != other.alias) {
      return false
    }
    if (name != other.name) {
      return false
    }
    // Calendar equality compares the instant and also calendar settings such as time zone, so the
    // same moment in two zones is not equal.
    if (verifiedTime != other.verifiedTime) {
      return false
    }
    if (hide != other.hide) {
      return false
    }
    if (profile != other.profile) {
      return false
    }
    if (auth != other.auth) {
      return false
    }
    if (followers != other.followers) {
      return false
    }
    if (follow != other.follow) {
      return false
    }
    if (star != other.star) {
      return false
    }
    if (inboxSubscriptionUnreadCount != other.inboxSubscriptionUnreadCount) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Nullable properties contribute 0 when null, and Int arithmetic wraps on overflow without
    // error.
    var result = id.hashCode()
    result = 31 * result + statTarget.hashCode()
    result = 31 * result + (alias?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (verifiedTime?.hashCode() ?: 0)
    result = 31 * result + (hide?.hashCode() ?: 0)
    result = 31 * result + (profile?.hashCode() ?: 0)
    result = 31 * result + (auth?.hashCode() ?: 0)
    result = 31 * result + followers.hashCode()
    result = 31 * result + (follow?.hashCode() ?: 0)
    result = 31 * result + star.hashCode()
    // A null unread count and a count of 0 hash alike, though equals still tells them apart.
    result = 31 * result + (inboxSubscriptionUnreadCount ?: 0)
    return result
  }

  /**
   * Labels use JSON style names, such as verified_time, rather than the Kotlin property names.
   */
  override fun toString(): String = "UserOnAccountFragment(id=$id, stat_target=$statTarget, " +
      "alias=$alias, name=$name, verified_time=$verifiedTime, hide=$hide, profile=$profile, " +
      "auth=$auth, followers=$followers, follow=$follow, star=$star, inbox_subscription_unread_count=$inboxSubscriptionUnreadCount)"

  /**
   * Hide and Follow each wrap a single action value and hash as that action does.
   */
  class Hide(
    val action: HideAction
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Hide) {
        return false
      }
      if (action != other.action) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String = "Hide(action=$action)"
  }

  class Profile2(
    val photo: Photo?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Profile2) {
        return false
      }
      if (photo != other.photo) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = photo?.hashCode() ?: 0

    /**
     * Prints the label Profile, not Profile2.
     */
    override fun toString(): String = "Profile(photo=$photo)"
  }

  /**
   * Photo and both size wrappers have only non-null properties, so their hashCodes need no null
   * handling.
   */
  class Photo(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS,
    val sizeM: SizeM
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Photo) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (pixelate != other.pixelate) {
        return false
      }
      if (sizeS != other.sizeS) {
        return false
      }
      if (sizeM != other.sizeM) {
        return false
      }
      return true
    }

    /**
     * The hash chains id, pixelate, sizeS and sizeM in that order, each step multiplying the
     * running value by 31 before adding the next.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + pixelate.hashCode()
      result = 31 * result + sizeS.hashCode()
      result = 31 * result + sizeM.hashCode()
      return result
    }

    override fun toString(): String = "Photo(id=$id, pixelate=$pixelate, sizeS=$sizeS, sizeM=$sizeM)"
  }

  /**
   * SizeS and SizeM share a shape but are distinct types; because equals checks the type first, a
   * SizeS never equals a SizeM with the same fields.
   */
  class SizeS(
    val typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SizeS) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (photoFragment != other.photoFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + photoFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "SizeS(__typename=$typename, photoFragment=$photoFragment)"
  }

  class SizeM(
    val typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SizeM) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (photoFragment != other.photoFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + photoFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "SizeM(__typename=$typename, photoFragment=$photoFragment)"
  }

  class Auth(
    val canFollow: Boolean,
    val canEdit: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Auth) {
        return false
      }
      if (canFollow != other.canFollow) {
        return false
      }
      if (canEdit != other.canEdit) {
        return false
      }
      return true
    }

    /**
     * Boolean hashCode is 1231 for true and 1237 for false, so Auth(canFollow = true, canEdit =
     * false) hashes to 31 * 1231 + 1237 = 39398.
     */
    override fun hashCode(): Int {
      var result = canFollow.hashCode()
      result = 31 * result + canEdit.hashCode()
      return result
    }

    override fun toString(): String = "Auth(can_follow=$canFollow, can_edit=$canEdit)"
  }

  class Followers(
    val count: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Followers) {
        return false
      }
      if (count != other.count) {
        return false
      }
      return true
    }

    /**
     * The count itself is the hash, so Followers(count = 5) hashes to 5; Star below does the same.
     */
    override fun hashCode(): Int = count

    override fun toString(): String = "Followers(count=$count)"
  }

  class Follow(
    val action: FollowAction
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Follow) {
        return false
      }
      if (action != other.action) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String = "Follow(action=$action)"
  }

  class Star(
    val count: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Star) {
        return false
      }
      if (count != other.count) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "Star(count=$count)"
  }
}
