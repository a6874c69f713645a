package app.feed12

import app.schema.SponsorPurchaseTargetGender
import app.coroutine.context.n0_2

/**
 * The SponsorPurchaseTargetFragment selection: the audience of a sponsor purchase (age bounds,
 * article categories, gender), as AudienceAdapter reads it.
 */
public data class SponsorPurchaseTarget(
  public val age: Age?,
  public val article_categories: ArticleCategories,
  public val gender: SponsorPurchaseTargetGender?,
) : n0_2.a_2 {
  public data class Age(
    public val max: Int?,
    public val min: Int?,
  )

  public data class ArticleCategories(
    public val range: Range,
  )

  public data class Range(
    public val `data`: List<Data?>,
  )

  public data class Data(
    public val id: String,
    public val name: String,
    public val icon: String?,
  )
}
