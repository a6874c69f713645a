/*
 * Holds optional article and question values, each a y0_2 defaulting to y0_2.a_2, compared by
 * value.
 */
package app.schema

import app.coroutine.context.y0_2

class SponsorItemSourceInput(
  val article: y0_2<String?> = y0_2.a_2,
  val question: y0_2<String?> = y0_2.a_2
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SponsorItemSourceInput) return false
    if (article != other.article) return false
    if (question != other.question) return false
    return true
  }

  /**
   * Mixes article's hash with question's as 31*a+b, matching the two fields that equals checks.
   */
  override fun hashCode(): Int {
    var result = article.hashCode()
    result = 31 * result + question.hashCode()
    return result
  }

  override fun toString(): String =
      "SponsorItemSourceInput(article=$article, question=$question)"
}
