/*
 * Holds one sponsor purchase as read-only properties: status, budgets, schedule, permissions,
 * delivery summary, and an optional call-to-action, sponsor and target, and it implements
 * n0_2.a_2. Each nested class wraps one nested object and hand-writes equals, hashCode and
 * toString over all of its fields, so equality cascades down the whole tree. The Sponsor interface
 * has three implementations that differ only in which of onSponsorArticle and onSponsorPage is
 * declared non-null. No state is shared between instances, and no method needs any call order.
 */
package app.feed12

import app.schema.SponsorFormat
import app.schema.SponsorPurchaseStatus
import app.schema.SponsorPurchaseStatusUser
import app.schema.SponsorPurchaseSummaryStatus
import app.schema.SponsorSlot
import app.schema.SponsorStatus
import java.util.Calendar
import app.coroutine.context.n0_2

/**
 * Equality and hashing cover all fifteen properties, so two snapshots are equal only when every
 * nested value is equal too. The three Calendar fields compare with Calendar.equals, which checks
 * the time zone and calendar settings as well as the instant. Two Calendars for the same moment in
 * different zones are therefore unequal. hashCode reads each Calendar's current time, so a
 * snapshot kept as a hash key keeps its bucket only while those Calendars stay unchanged.
 */
public class SponsorPurchaseDetailFragment(
  public val id: String,
  public val title: String,
  public val status: SponsorPurchaseStatus,
  public val createdTime: Calendar,
  public val statusUser: SponsorPurchaseStatusUser,
  public val business: Business,
  public val auth: Auth?,
  public val summary: Summary,
  public val budgetDaily: Double?,
  public val budgetLifetime: Double?,
  public val startTime: Calendar?,
  public val endTime: Calendar?,
  public val cta: Cta?,
  public val sponsor: Sponsor?,
  public val target: Target?,
) : n0_2.a_2 {
  /**
   * Wraps only the business id, so two Business values are equal exactly when their id strings are
   * equal.
   */
  public class Business(
    public val id: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Business) return false
      if (id != other.id) return false
      return true
    }

    public override fun hashCode(): Int = id.hashCode()

    public override fun toString(): String = "Business(id=$id)"
  }

  /**
   * The outer auth property is nullable, and a null auth adds 0 to the outer hash.
   */
  public class Auth(
    public val canAnalyze: Boolean,
    public val canEdit: Boolean,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Auth) return false
      if (canAnalyze != other.canAnalyze) return false
      if (canEdit != other.canEdit) return false
      return true
    }

    /**
     * Combines the two flags with the usual 31 multiplier. For example, canAnalyze = true gives
     * 1231 and canEdit = false gives 1237, so the result is 31 * 1231 + 1237 = 39398. Swapping the
     * flags gives a different hash.
     */
    public override fun hashCode(): Int {
      var result = canAnalyze.hashCode()
      result = 31 * result + canEdit.hashCode()
      return result
    }

    public override fun toString(): String = "Auth(can_analyze=$canAnalyze, can_edit=$canEdit)"
  }

  public class Summary(
    public val status: SponsorPurchaseSummaryStatus,
    public val deliveredAmount: Double,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Summary) return false
      if (status != other.status) return false
      // compareTo treats NaN as equal to itself and 0.0 as different from -0.0. That is the same
      // view Double.hashCode takes, so equal summaries always hash alike.
      if (deliveredAmount.compareTo(other.deliveredAmount) != 0) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = status.hashCode()
      result = 31 * result + deliveredAmount.hashCode()
      return result
    }

    public override fun toString(): String =
        "Summary(status=$status, delivered_amount=$deliveredAmount)"
  }

  /**
   * Pairs the type name with a SponsorPurchaseCtaFragment. Two Cta values with equal fragments but
   * different __typename strings are unequal.
   */
  public class Cta(
    public val __typename: String,
    public val sponsorPurchaseCtaFragment: SponsorPurchaseCtaFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Cta) return false
      if (__typename != other.__typename) return false
      if (sponsorPurchaseCtaFragment != other.sponsorPurchaseCtaFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + sponsorPurchaseCtaFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Cta(__typename=$__typename, sponsorPurchaseCtaFragment=$sponsorPurchaseCtaFragment)"
  }

  /**
   * Implementations are SponsorArticleSponsor, SponsorPageSponsor and OtherSponsor. Code holding
   * only this interface sees both branch properties as nullable and must null-check them, or check
   * the concrete type first.
   */
  public interface Sponsor {
    public val status: SponsorStatus

    public val slots: List<SponsorSlot>

    public val format: SponsorFormat

    public val onSponsorArticle: OnSponsorArticle?

    public val onSponsorPage: OnSponsorPage?
  }

  /**
   * Overrides onSponsorArticle with a non-null type, which Kotlin allows because a non-null type
   * is a subtype of the nullable one. Callers holding this class can therefore read the article
   * branch without a null check, while onSponsorPage may still be null.
   */
  public class SponsorArticleSponsor(
    public val __typename: String,
    public val id: String,
    override val status: SponsorStatus,
    override val slots: List<SponsorSlot>,
    override val format: SponsorFormat,
    override val onSponsorArticle: OnSponsorArticle,
    override val onSponsorPage: OnSponsorPage?,
  ) : SponsorPurchaseDetailFragment.Sponsor {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The check is on the concrete class, so a SponsorArticleSponsor and an OtherSponsor are
      // never equal, even if every field matches.
      if (other !is SponsorArticleSponsor) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (status != other.status) return false
      if (slots != other.slots) return false
      if (format != other.format) return false
      if (onSponsorArticle != other.onSponsorArticle) return false
      if (onSponsorPage != other.onSponsorPage) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + slots.hashCode()
      result = 31 * result + format.hashCode()
      result = 31 * result + onSponsorArticle.hashCode()
      // A missing page branch contributes 0. Any non-null page, even one whose hash happens to be
      // 0, is told apart by equals rather than by this hash.
      result = 31 * result + (onSponsorPage?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "SponsorArticleSponsor(__typename=$__typename, id=$id, status=$status, slots=$slots, format=$format, onSponsorArticle=$onSponsorArticle, onSponsorPage=$onSponsorPage)"
  }

  /**
   * Mirror of SponsorArticleSponsor: here onSponsorPage is the non-null branch and
   * onSponsorArticle may be null.
   */
  public class SponsorPageSponsor(
    public val __typename: String,
    public val id: String,
    override val status: SponsorStatus,
    override val slots: List<SponsorSlot>,
    override val format: SponsorFormat,
    override val onSponsorArticle: OnSponsorArticle?,
    override val onSponsorPage: OnSponsorPage,
  ) : SponsorPurchaseDetailFragment.Sponsor {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // As with the article variant, only another SponsorPageSponsor can be equal to this one.
      if (other !is SponsorPageSponsor) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (status != other.status) return false
      if (slots != other.slots) return false
      if (format != other.format) return false
      if (onSponsorArticle != other.onSponsorArticle) return false
      if (onSponsorPage != other.onSponsorPage) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + slots.hashCode()
      result = 31 * result + format.hashCode()
      result = 31 * result + (onSponsorArticle?.hashCode() ?: 0)
      result = 31 * result + onSponsorPage.hashCode()
      return result
    }

    public override fun toString(): String =
        "SponsorPageSponsor(__typename=$__typename, id=$id, status=$status, slots=$slots, format=$format, onSponsorArticle=$onSponsorArticle, onSponsorPage=$onSponsorPage)"
  }

  /**
   * Both branch properties stay nullable here, so holding this type gives no guarantee about
   * either branch. Reading code must null-check both.
   */
  public class OtherSponsor(
    public val __typename: String,
    public val id: String,
    override val status: SponsorStatus,
    override val slots: List<SponsorSlot>,
    override val format: SponsorFormat,
    override val onSponsorArticle: OnSponsorArticle?,
    override val onSponsorPage: OnSponsorPage?,
  ) : SponsorPurchaseDetailFragment.Sponsor {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OtherSponsor) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (status != other.status) return false
      if (slots != other.slots) return false
      if (format != other.format) return false
      if (onSponsorArticle != other.onSponsorArticle) return false
      if (onSponsorPage != other.onSponsorPage) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + slots.hashCode()
      result = 31 * result + format.hashCode()
      result = 31 * result + (onSponsorArticle?.hashCode() ?: 0)
      // Both branches may be null. When both are absent, the last two steps each fold in 0.
      result = 31 * result + (onSponsorPage?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OtherSponsor(__typename=$__typename, id=$id, status=$status, slots=$slots, format=$format, onSponsorArticle=$onSponsorArticle, onSponsorPage=$onSponsorPage)"
  }

  /**
   * Holds both branch values together, the review and the article, and both must be equal for the
   * pair to be equal.
   */
  public class OnSponsorArticle(
    public val reviewArticle: ReviewArticle,
    public val article: Article,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSponsorArticle) return false
      if (reviewArticle != other.reviewArticle) return false
      if (article != other.article) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = reviewArticle.hashCode()
      result = 31 * result + article.hashCode()
      return result
    }

    public override fun toString(): String =
        "OnSponsorArticle(review_article=$reviewArticle, article=$article)"
  }

  /**
   * qualifiedGauge is optional and hashes to 0 when null. The article body itself lives in
   * articlePreviewFragment.
   */
  public class Article(
    public val __typename: String,
    public val qualifiedGauge: Double?,
    public val articlePreviewFragment: ArticlePreviewFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Article) return false
      if (__typename != other.__typename) return false
      if (qualifiedGauge != other.qualifiedGauge) return false
      if (articlePreviewFragment != other.articlePreviewFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (qualifiedGauge?.hashCode() ?: 0)
      result = 31 * result + articlePreviewFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Article(__typename=$__typename, qualified_gauge=$qualifiedGauge, articlePreviewFragment=$articlePreviewFragment)"
  }

  /**
   * Page-side counterpart of OnSponsorArticle, pairing the review with the page.
   */
  public class OnSponsorPage(
    public val reviewPage: ReviewPage,
    public val page: Page,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSponsorPage) return false
      if (reviewPage != other.reviewPage) return false
      if (page != other.page) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = reviewPage.hashCode()
      result = 31 * result + page.hashCode()
      return result
    }

    public override fun toString(): String = "OnSponsorPage(review_page=$reviewPage, page=$page)"
  }

  /**
   * Pairs the type name with a PageFragment, and both take part in equality.
   */
  public class Page(
    public val __typename: String,
    public val pageFragment: PageFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      if (__typename != other.__typename) return false
      if (pageFragment != other.pageFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pageFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Page(__typename=$__typename, pageFragment=$pageFragment)"
  }

  /**
   * description may be null. A null description hashes to 0 and prints as "null" in toString.
   */
  public class ReviewPage(
    public val description: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReviewPage) return false
      if (description != other.description) return false
      return true
    }

    public override fun hashCode(): Int = description?.hashCode() ?: 0

    public override fun toString(): String = "Review_page(description=$description)"
  }

  /**
   * Same shape and rules as ReviewPage. The two are separate classes, though, so a ReviewPage
   * never equals a ReviewArticle with the same text.
   */
  public class ReviewArticle(
    public val description: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReviewArticle) return false
      if (description != other.description) return false
      return true
    }

    public override fun hashCode(): Int = description?.hashCode() ?: 0

    public override fun toString(): String = "Review_article(description=$description)"
  }

  /**
   * The property is named sponsorPurchaseTargetFragment but is typed SponsorPurchaseTarget.
   * Equality needs both it and __typename to match.
   */
  public class Target(
    public val __typename: String,
    public val sponsorPurchaseTargetFragment: SponsorPurchaseTarget,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Target) return false
      if (__typename != other.__typename) return false
      if (sponsorPurchaseTargetFragment != other.sponsorPurchaseTargetFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + sponsorPurchaseTargetFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Target(__typename=$__typename, sponsorPurchaseTargetFragment=$sponsorPurchaseTargetFragment)"
  }

  /**
   * Compares fields in declaration order and returns at the first mismatch. The sponsor comparison
   * dispatches to whichever Sponsor implementation is present, so it also requires the same
   * concrete class.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SponsorPurchaseDetailFragment) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (status != other.status) return false
    if (createdTime != other.createdTime) return false
    if (statusUser != other.statusUser) return false
    if (business != other.business) return false
    if (auth != other.auth) return false
    if (summary != other.summary) return false
    if (budgetDaily != other.budgetDaily) return false
    if (budgetLifetime != other.budgetLifetime) return false
    if (startTime != other.startTime) return false
    if (endTime != other.endTime) return false
    if (cta != other.cta) return false
    if (sponsor != other.sponsor) return false
    if (target != other.target) return false
    return true
  }

  /**
   * Folds every field with the 31 multiplier in the same order as equals. Each nullable field
   * contributes 0 when absent, which keeps the hash consistent with equals for any mix of present
   * and missing fields.
   */
  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + createdTime.hashCode()
    result = 31 * result + statusUser.hashCode()
    result = 31 * result + business.hashCode()
    result = 31 * result + (auth?.hashCode() ?: 0)
    result = 31 * result + summary.hashCode()
    result = 31 * result + (budgetDaily?.hashCode() ?: 0)
    result = 31 * result + (budgetLifetime?.hashCode() ?: 0)
    result = 31 * result + (startTime?.hashCode() ?: 0)
    result = 31 * result + (endTime?.hashCode() ?: 0)
    result = 31 * result + (cta?.hashCode() ?: 0)
    result = 31 * result + (sponsor?.hashCode() ?: 0)
    result = 31 * result + (target?.hashCode() ?: 0)
    return result
  }

  /**
   * Field labels here use underscore names such as created_time and budget_daily, unlike the
   * property names. Nested values print through their own toString, so the string grows with the
   * whole tree, including every review description.
   */
  public override fun toString(): String =
      "SponsorPurchaseDetailFragment(id=$id, title=$title, status=$status, created_time=$createdTime, status_user=$statusUser, business=$business, auth=$auth, summary=$summary, budget_daily=$budgetDaily, budget_lifetime=$budgetLifetime, start_time=$startTime, end_time=$endTime, cta=$cta, sponsor=$sponsor, target=$target)"
}
