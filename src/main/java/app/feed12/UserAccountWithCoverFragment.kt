/*
 * Holds a user account result: a __typename, an optional Profile2 with about text and a Cover, and
 * a UserOnAccountFragment. Each class here defines its own toString, equals and hashCode over all
 * of its fields, which gives value equality like a data class. The Cover holds three size objects,
 * and each of those is a __typename plus a PhotoFragment.
 */
package app.feed12

class UserAccountWithCoverFragment(
  val typename: String,
  val profile: Profile2?,
  val userOnAccountFragment: UserOnAccountFragment
) : n4.n0_2.a_2 {
  class Cover(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS,
    val sizeM: SizeM,
    val sizeFullscreen: SizeFullscreen
  ) {
    override fun toString(): String {
      return "Cover(id=$id, pixelate=$pixelate, sizeS=$sizeS, sizeM=$sizeM, sizeFullscreen=$sizeFullscreen)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparison stops at the first field that differs. equals and hashCode use the same fields,
      // so equal covers hash equally.
      if (other !is Cover) return false

      if (id != other.id) return false
      if (pixelate != other.pixelate) return false
      if (sizeS != other.sizeS) return false
      if (sizeM != other.sizeM) return false
      if (sizeFullscreen != other.sizeFullscreen) return false

      return true
    }

    override fun hashCode(): Int {
      // Each step multiplies by 31 and adds the next field's hash, in declaration order, and Int
      // overflow wraps around without error. For an id hash of 1 and a pixelate hash of 2, the
      // first step gives 1 * 31 + 2 = 33.
      return (((id.hashCode() * 31 + pixelate.hashCode()) * 31 + sizeS.hashCode()) * 31 + sizeM.hashCode()) * 31 + sizeFullscreen.hashCode()
    }
  }

  class SizeFullscreen(
    val typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun toString(): String {
      return "SizeFullscreen(__typename=$typename, photoFragment=$photoFragment)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SizeFullscreen) return false

      if (typename != other.typename) return false
      if (photoFragment != other.photoFragment) return false

      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode() * 31 + photoFragment.hashCode()
    }
  }

  class SizeM(
    val typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun toString(): String {
      return "SizeM(__typename=$typename, photoFragment=$photoFragment)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // SizeM has the same fields as SizeS and SizeFullscreen, but this check makes it unequal to
      // them even when every field matches.
      if (other !is SizeM) return false

      if (typename != other.typename) return false
      if (photoFragment != other.photoFragment) return false

      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode() * 31 + photoFragment.hashCode()
    }
  }

  class SizeS(
    val typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun toString(): String {
      return "SizeS(__typename=$typename, photoFragment=$photoFragment)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SizeS) return false

      if (typename != other.typename) return false
      if (photoFragment != other.photoFragment) return false

      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode() * 31 + photoFragment.hashCode()
    }
  }

  class Profile2(
    val about: String?,
    val cover: Cover?
  ) {
    override fun toString(): String {
      return "Profile(about=$about, cover=$cover)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile2) return false

      if (about != other.about) return false
      if (cover != other.cover) return false

      return true
    }

    override fun hashCode(): Int {
      // Null fields count as 0, so a profile with both about and cover null hashes to 0 * 31 + 0 =
      // 0.
      return (about?.hashCode() ?: 0) * 31 + (cover?.hashCode() ?: 0)
    }
  }

  override fun toString(): String {
    return "UserAccountWithCoverFragment(__typename=$typename, profile=$profile, userOnAccountFragment=$userOnAccountFragment)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserAccountWithCoverFragment) return false

    if (typename != other.typename) return false
    if (profile != other.profile) return false
    if (userOnAccountFragment != other.userOnAccountFragment) return false

    return true
  }

  override fun hashCode(): Int {
    // With profile null the middle term is 0, which gives typename.hashCode() * 961 +
    // userOnAccountFragment.hashCode().
    return (typename.hashCode() * 31 + (profile?.hashCode() ?: 0)) * 31 + userOnAccountFragment.hashCode()
  }
}
