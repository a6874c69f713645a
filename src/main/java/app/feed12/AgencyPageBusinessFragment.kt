/*
 * Groups an id with a Business and a Page, where the Page may hold a Profile2, the Profile2 a
 * Photo, and the Photo a SizeM that wraps a PhotoFragment. Every class here compares, hashes and
 * prints by its constructor values, so equality of the outer object goes down that whole chain.
 * Nullable links end the chain early: a null name, profile or photo equals only null and adds 0 to
 * a hash.
 */
package app.feed12

class AgencyPageBusinessFragment(val id: String,val business: AgencyPageBusinessFragment.Business,val page: AgencyPageBusinessFragment.Page): n4.n0_2.a_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AgencyPageBusinessFragment) return false
    // Fields are checked in declaration order and the first mismatch returns false; business and
    // page hand over to their own equals.
    if (id != other.id) return false
    if (business != other.business) return false
    if (page != other.page) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Each step multiplies the running value by 31 before adding the next hash: if id, business
    // and page hash to 1, 2 and 3, the result is 31*1+2 = 33, then 31*33+3 = 1026. Int overflow
    // wraps silently.
    result = 31 * result + business.hashCode()
    result = 31 * result + page.hashCode()
    return result
  }

  override fun toString(): String {
    return "AgencyPageBusinessFragment(id=$id, business=$business, page=$page)"
  }

  class Business(val id: String,val name: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Business) return false
      if (id != other.id) return false
      if (name != other.name) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // A null name adds 0, so Business("a", null) hashes to 31 * 97 = 3007.
      result = 31 * result + (name?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Business(id=$id, name=$name)"
    }
  }

  class Page(val id: String,val name: String?,val profile: Profile2?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      if (id != other.id) return false
      if (name != other.name) return false
      // Profile equality goes through Profile2, Photo and SizeM down to PhotoFragment's own
      // equals, and hashCode below follows the same path.
      if (profile != other.profile) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (profile?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Page(id=$id, name=$name, profile=$profile)"
    }
  }

  class Photo(val id: String,val pixelate: String,val sizeM: AgencyPageBusinessFragment.SizeM) {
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

  class Profile2(val photo: AgencyPageBusinessFragment.Photo?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile2) return false
      if (photo != other.photo) return false

      return true
    }

    override fun hashCode(): Int {
      // A Profile2 with no photo hashes to 0, the same value a null profile adds in Page.hashCode.
      return photo?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Profile(photo=$photo)"
    }
  }

  class SizeM(val __typename: String,val photoFragment: PhotoFragment) {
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
