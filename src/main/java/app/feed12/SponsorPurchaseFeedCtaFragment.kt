/*
 * Holds the data of a sponsor purchase call-to-action: an id, an optional sponsor and an optional
 * cta with its action and text. Sponsor and creator are sealed interfaces, each with one specific
 * variant whose inline-fragment field is non-null and one fallback variant where it may be null,
 * so a when over them can be exhaustive.
 */
package app.feed12

import app.schema.SponsorPurchaseCtaAction
import com.apollographql.apollo3.api.Fragment

data class SponsorPurchaseFeedCtaFragment(
  val id: String,
  val sponsor: Sponsor1?,
  val cta: Cta?
) : Fragment.Data {
  data class Cta(
    val action: SponsorPurchaseCtaAction,
    val content: String?
  )

  data class SponsorArticleSponsor(
    val __typename: String,
    override val id: String,
    override val onSponsorArticle: OnSponsorArticle
  ) : Sponsor1

  data class OnSponsorArticle(
    val article: Article
  )

  data class Article(
    val id: String,
    val creator: Creator2
  )

  data class PageCreator(
    val __typename: String,
    override val onPage: OnPage
  ) : Creator2

  data class OnPage(
    val id: String
  )

  /**
   * OtherSponsor keeps onSponsorArticle nullable, while SponsorArticleSponsor narrows it to
   * non-null.
   */
  sealed interface Sponsor1 {
    val id: String

    val onSponsorArticle: OnSponsorArticle?
  }

  sealed interface Creator2 {
    val onPage: OnPage?
  }

  data class OtherSponsor(
    val __typename: String,
    override val id: String,
    override val onSponsorArticle: OnSponsorArticle?
  ) : Sponsor1

  data class OtherCreator(
    val __typename: String,
    override val onPage: OnPage?
  ) : Creator2
}
