/*
 * Holds optional introduction and photo values, each a y0_2 defaulting to y0_2.a_2, compared by
 * value.
 */
package app.schema

import app.coroutine.context.y0_2

class TopicProfileInput(
  val introduction: y0_2<String?> = y0_2.a_2,
  val photo: y0_2<String?> = y0_2.a_2
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopicProfileInput) return false
    if (introduction != other.introduction) return false
    if (photo != other.photo) return false
    return true
  }

  /**
   * Computes 31*hash(introduction)+hash(photo), which keeps hashing in line with equals, since
   * equals checks those same two fields.
   */
  override fun hashCode(): Int {
    var result = introduction.hashCode()
    result = 31 * result + photo.hashCode()
    return result
  }

  override fun toString(): String =
      "TopicProfileInput(introduction=$introduction, photo=$photo)"
}
