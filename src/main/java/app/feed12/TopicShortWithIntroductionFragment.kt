/*
 * Holds a topic's parsed data as an Apollo Fragment.Data value: its status, an optional profile
 * with introduction text and photo, an optional pin action, and a nested TopicShortFragment.
 * Profile nests Photo, which nests SizeM, which wraps a PhotoFragment. Every class overrides
 * equals, hashCode and toString over all its properties in declaration order. As a result, two
 * values are equal only when every nested value is equal too.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment
import app.schema.PinAction
import app.schema.TopicStatusEnum

data class TopicShortWithIntroductionFragment(
  val __typename: String,
  val status: TopicStatusEnum,
  val profile: Profile?,
  val pin: Pin?,
  val topicShortFragment: TopicShortFragment,
) : Fragment.Data {

  /**
   * Returns false at the first field that differs. Nested fields use their own equals, so the
   * comparison reaches down through Profile, Photo and SizeM.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopicShortWithIntroductionFragment) return false

    if (__typename != other.__typename) return false
    if (status != other.status) return false
    if (profile != other.profile) return false
    if (pin != other.pin) return false
    if (topicShortFragment != other.topicShortFragment) return false

    return true
  }

  /**
   * Nullable profile and pin go through Kotlin's Any?.hashCode(), which gives 0 for null. A
   * missing profile or pin therefore adds nothing except the multiply by 31 that follows it.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + profile.hashCode()
    result = 31 * result + pin.hashCode()
    result = 31 * result + topicShortFragment.hashCode()
    return result
  }

  override fun toString() =
    "TopicShortWithIntroductionFragment(" +
      "__typename=$__typename, " +
      "status=$status, " +
      "profile=$profile, " +
      "pin=$pin, " +
      "topicShortFragment=$topicShortFragment" +
      ")"

  /**
   * Pin carries only an action, so its equality and hash are exactly those of that PinAction.
   */
  data class Pin(
    val action: PinAction,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Pin) return false

      if (action != other.action) return false

      return true
    }

    override fun hashCode(): Int {
      return action.hashCode()
    }

    override fun toString(): String {
      return "Pin(action=$action)"
    }
  }

  data class Profile(
    val introduction: String?,
    val photo: Photo?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile) return false

      if (introduction != other.introduction) return false
      if (photo != other.photo) return false

      return true
    }

    /**
     * When introduction and photo are both null, the hash is 0 * 31 + 0 = 0. Writing result * 31
     * gives the same value as the 31 * result used in the other classes.
     */
    override fun hashCode(): Int {
      var result = introduction.hashCode()
      result = result * 31 + photo.hashCode()
      return result
    }

    override fun toString(): String {
      return "Profile(introduction=$introduction, photo=$photo)"
    }
  }

  /**
   * All three fields are required here, unlike Profile, where the whole photo may be absent.
   */
  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Photo) return false

      if (id != other.id) return false
      if (pixelate != other.pixelate) return false
      if (sizeM != other.sizeM) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + pixelate.hashCode()
      result = 31 * result + sizeM.hashCode()
      return result
    }

    override fun toString(): String {
      return "Photo(id=$id, pixelate=$pixelate, sizeM=$sizeM)"
    }
  }

  /**
   * The __typename takes part in equality, so two sizes with equal photo data still differ if
   * their typenames differ.
   */
  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SizeM) return false

      if (__typename != other.__typename) return false
      if (photoFragment != other.photoFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + photoFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "SizeM(__typename=$__typename, photoFragment=$photoFragment)"
    }
  }
}
