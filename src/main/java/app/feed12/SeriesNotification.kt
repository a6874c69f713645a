/*
 * Holds a series notification's id and a Profile2 with a title and an optional Cover, whose image
 * data sits under SizeS's PhotoFragment. Each class is an immutable holder with equals and
 * hashCode over the same fields in the same order. Equal data therefore gives equal hashes all the
 * way down the nesting.
 */
package app.feed12

class SeriesNotification(
  val id: String,
  val profile: app.feed12.SeriesNotification.Profile2
) : n4.n0_2.a_2 {
  class Profile2(
    val title: String,
    val cover: app.feed12.SeriesNotification.Cover?
  ) {
    /**
     * Prints as Profile rather than Profile2, so the label differs from the class name.
     */
    override fun toString(): String = "Profile(title=$title, cover=$cover)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile2) return false
      if (title != other.title) return false
      if (cover != other.cover) return false
      return true
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      // A missing cover contributes 0: a title hash of 5 with a null cover gives 5*31+0 = 155.
      result = 31 * result + (cover?.hashCode() ?: 0)
      return result
    }
  }

  class Cover(
    val id: String,
    val pixelate: String,
    val sizeS: app.feed12.SeriesNotification.SizeS
  ) {
    override fun toString(): String = "Cover(id=$id, pixelate=$pixelate, sizeS=$sizeS)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Cover) return false
      if (id != other.id) return false
      if (pixelate != other.pixelate) return false
      if (sizeS != other.sizeS) return false
      return true
    }

    /**
     * Uses the same 31-multiplier fold as the other holders, so a change in sizeS's PhotoFragment
     * changes the Cover hash too.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + pixelate.hashCode()
      result = 31 * result + sizeS.hashCode()
      return result
    }
  }

  class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun toString(): String = "SizeS(__typename=$__typename, photoFragment=$photoFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SizeS) return false
      if (__typename != other.__typename) return false
      if (photoFragment != other.photoFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + photoFragment.hashCode()
      return result
    }
  }

  /**
   * Labelled SeriesNotificationInfoFragment, not the class name.
   */
  override fun toString(): String =
      "SeriesNotificationInfoFragment(id=$id, profile=$profile)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SeriesNotification) return false
    if (id != other.id) return false
    if (profile != other.profile) return false
    return true
  }

  /**
   * Profile's hash already folds in the whole cover chain, so id plus profile covers every nested
   * field.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + profile.hashCode()
    return result
  }
}
