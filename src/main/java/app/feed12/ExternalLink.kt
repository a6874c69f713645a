/*
 * Holds an external link record: its id and url, a Photo whose image data sits two levels down in
 * SizeM's PhotoFragment, a Meta with domain, title and an optional description, and a
 * PhotoDisplay. Each class here is an immutable holder whose equals and hashCode compare and fold
 * the same fields in declaration order. As a result, two instances built from identical data are
 * interchangeable as map keys or set members.
 */
package app.feed12

import app.schema.PhotoDisplay

class ExternalLink(
  val id: String,
  val url: String,
  val photo: app.feed12.ExternalLink.Photo,
  val meta: app.feed12.ExternalLink.Meta,
  val photo_display: PhotoDisplay
) : n4.n0_2.a_2 {
  class Photo(
    val id: String,
    val pixelate: String,
    val sizeM: app.feed12.ExternalLink.SizeM
  ) {
    override fun toString(): String = "Photo(id=$id, pixelate=$pixelate, sizeM=$sizeM)"

    /**
     * Compares id, then pixelate, then sizeM, and returns false at the first mismatch; sizeM
     * equality in turn rests on SizeM.equals and on PhotoFragment's own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Photo) return false
      if (id != other.id) return false
      if (pixelate != other.pixelate) return false
      if (sizeM != other.sizeM) return false
      return true
    }

    /**
     * Folds the field hashes with multiplier 31: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, and
     * Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + pixelate.hashCode()
      result = 31 * result + sizeM.hashCode()
      return result
    }
  }

  class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun toString(): String = "SizeM(__typename=$__typename, photoFragment=$photoFragment)"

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
  }

  class Meta(
    val domain: String,
    val title: String,
    val description: String?
  ) {
    override fun toString(): String =
        "Meta(domain=$domain, title=$title, description=$description)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Meta) return false
      if (domain != other.domain) return false
      if (title != other.title) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      var result = domain.hashCode()
      result = 31 * result + title.hashCode()
      // A null description contributes 0; equals still tells it apart from a description whose
      // hash happens to be 0.
      result = 31 * result + (description?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * The printed label is ExternalLinkFragment, not the class name, so log output will not match a
   * search for ExternalLink(.
   */
  override fun toString(): String =
      "ExternalLinkFragment(id=$id, url=$url, photo=$photo, meta=$meta, photo_display=$photo_display)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExternalLink) return false
    if (id != other.id) return false
    if (url != other.url) return false
    if (photo != other.photo) return false
    if (meta != other.meta) return false
    if (photo_display != other.photo_display) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + photo.hashCode()
    result = 31 * result + meta.hashCode()
    result = 31 * result + photo_display.hashCode()
    return result
  }
}
