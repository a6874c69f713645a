/*
 * Declares a read-only, nested data model for one feed item: an interface with a required id and
 * stat_target, plus nested data classes that each hold a __typename with a fragment, a wrapped
 * object or a list. Data nests from an OnFeedItem… wrapper down to an Article, Question, Topic,
 * Voucher or Feed object, and each Feed wraps a Range whose data list holds the entries. Every
 * property is a val and nothing is shared or cached between instances, so no call order is needed.
 * Lists are non-null but may contain null entries, so readers must skip nulls, for example with
 * filterNotNull.
 */
package app.feed12

import app.schema.FeedAction
import java.util.Calendar

/**
 * Explicit public is already Kotlin's default visibility, so this only silences the inspection
 * that flags it and has no runtime effect.
 */
@Suppress("RedundantVisibilityModifier")
public interface FeedQueryData : n4.n0_2.a_2 {
    /**
     * Non-null, so any implementation must always supply an id.
     */
    public val id: String

    /**
     * Backs the default getter of typename below, so an implementation that leaves typename alone
     * reports this value there.
     */
    public val stat_target: String

    /**
     * Nullable here, unlike the non-null __typename fields on the nested types. Every item answers its
     * stat_target here.
     */
    public val typename: String? get() = stat_target

    /**
     * Accounts and Accounts1 differ only in the Range type they wrap: Range carries Data entries
     * and Range2 carries Data2 entries.
     */
    public data class Accounts(
        val range: Range,
    )

    public data class Accounts1(
        val range: Range2,
    )

    /**
     * Article through Article7 have the same fields but are distinct data classes, so a data-class
     * equals never matches across them: an Article and an Article1 with equal __typename and
     * fragment are unequal.
     */
    public data class Article(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    public data class Article1(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    public data class Article2(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    public data class Article3(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    /**
     * Unlike the other Article types, Article4 and Article5 carry a FeedItemShareArticleFragment,
     * which is the shape the share wrappers below use.
     */
    public data class Article4(
        val __typename: String,
        val feedItemShareArticleFragment: FeedItemShareArticleFragment,
    )

    public data class Article5(
        val __typename: String,
        val feedItemShareArticleFragment: FeedItemShareArticleFragment,
    )

    public data class Article6(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    public data class Article7(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    public data class Billboard_article(
        val __typename: String,
        val billboardArticleFragment: BillboardArticleFragment,
    )

    /**
     * Each DataN pairs a __typename with one entry type, and that type can differ from what the
     * field name suggests. For example, Data1 holds a FeedItemArticleTypes and Data3 holds a
     * FeedItemFragments.
     */
    public data class Data(
        val __typename: String,
        val searchItemAccountSuggestFragment: SearchItem3,
    )

    public data class Data1(
        val __typename: String,
        val feedItemPopularPremiumChildFragment: FeedItemArticleTypes,
    )

    public data class Data2(
        val __typename: String,
        val searchItemAccountFragment: SearchItem,
    )

    public data class Data3(
        val __typename: String,
        val feedItemPopularTopPickChildFragment: FeedItemFragments,
    )

    public data class Data4(
        val __typename: String,
        val feedItemArticleSuggestChildFragment: FeedItemFragment,
    )

    public data class Data5(
        val __typename: String,
        val feedItemArticleSuggestChildFragment: FeedItemFragment,
    )

    /**
     * Each Feed type wraps exactly one Range, but the suffixes do not line up: Feed wraps Range1,
     * Feed1 wraps Range3, and Feed2 through Feed4 wrap Range4 through Range6.
     */
    public data class Feed(
        val range: Range1,
    )

    public data class Feed1(
        val range: Range3,
    )

    public data class Feed2(
        val range: Range4,
    )

    public data class Feed3(
        val range: Range5,
    )

    public data class Feed4(
        val range: Range6,
    )

    /**
     * acknowledged_time may be null. Calendar is mutable, and a data-class copy() is shallow, so a
     * copy shares the same Calendar instance and changing one changes both.
     */
    public data class Invest_follow_security(
        val id: String,
        val acknowledged_time: Calendar?,
        val invest_security: Invest_security1,
    )

    public data class Invest_security(
        val __typename: String,
        val investSecurityFeedFragment: InvestSecurityFeedFragment,
    )

    public data class Invest_security1(
        val __typename: String,
        val investSecurityFeedFragment: InvestSecurityFeedFragment,
    )

    public data class Invest_security2(
        val __typename: String,
        val investSecurityFeedFragment: InvestSecurityFeedFragment,
    )

    // Shared shape of the entries listed in Range6.data.
    public sealed interface HasInvestSecurity {
        // Nullable at the interface level. A when over HasInvestSecurity is exhaustive without an
        // else branch because the interface is sealed.
        public val onFeedItemInvestSecurity: OnFeedItemInvestSecurity1?
    }

    /**
     * Overrides the nullable property with a non-null type, so code holding this concrete type can
     * skip the null check that OtherData requires.
     */
    public data class FeedItemInvestSecurityData(
        val __typename: String,
        override val onFeedItemInvestSecurity: OnFeedItemInvestSecurity1,
    ) : HasInvestSecurity

    public data class Location(
        val __typename: String,
        val locationFeedFragment: LocationFeedFragment,
    )

    public data class OnFeedItemAccountSuggest(
        val accounts: Accounts,
    )

    /**
     * The OnFeedItem… classes each describe what one kind of feed item carries. This one holds
     * plain title and content strings plus a FeedAction instead of a fragment.
     */
    public data class OnFeedItemAction(
        val title: String,
        val content: String,
        val action: FeedAction,
    )

    public data class OnFeedItemAnswer(
        val article: Article6,
    )

    public data class OnFeedItemAnswerTop(
        val article: Article7,
    )

    public data class OnFeedItemArticle(
        val article: Article,
    )

    public data class OnFeedItemArticlePinned(
        val article: Article3,
    )

    public data class OnFeedItemArticleShare(
        val origin: Origin,
        val article: Article4,
    )

    /**
     * A non-null origin paired with a list whose individual articles may be null.
     */
    public data class OnFeedItemArticleShareGroup(
        val origin: Origin1,
        val articles: List<Article5?>,
    )

    public data class OnFeedItemArticleSponsor(
        val article: Article2,
        val sponsor_purchase: Sponsor_purchase,
    )

    public data class OnFeedItemArticleSuggest(
        val feed: Feed2,
    )

    public data class OnFeedItemArticleTopic(
        val article: Article1,
        val topic: Topic,
    )

    public data class OnFeedItemBillboardArticle(
        val billboard_article: Billboard_article,
    )

    /**
     * Carries only its own stat_target, separate from the stat_target declared on the interface.
     */
    public data class OnFeedItemGoogleSponsor(
        val stat_target: String,
    )

    public data class OnFeedItemInvestExploreSuggest(
        val feed: Feed3,
    )

    public data class OnFeedItemInvestFollowSecurity(
        val invest_follow_security: Invest_follow_security,
    )

    /**
     * OnFeedItemInvestSecurity and OnFeedItemInvestSecurity1 have the same shape and both hold
     * Invest_security. Only the second is referenced by HasInvestSecurity.
     */
    public data class OnFeedItemInvestSecurity(
        val invest_security: Invest_security,
    )

    public data class OnFeedItemInvestSecurity1(
        val invest_security: Invest_security,
    )

    /**
     * Traced path: OnFeedItemInvestSuggest.feed is a Feed4, whose range is a Range6, whose data
     * entries are HasInvestSecurity values, each either FeedItemInvestSecurityData or OtherData.
     */
    public data class OnFeedItemInvestSuggest(
        val feed: Feed4,
    )

    public data class OnFeedItemLocation(
        val location: Location,
    )

    public data class OnFeedItemPageSponsor(
        val sponsor_purchase: Sponsor_purchase1,
        val page: Page,
    )

    public data class OnFeedItemPopularPremium(
        val feed: Feed,
    )

    /**
     * Each non-null Question1 entry adds its own id and stat_target around the nested Question2
     * fragment holder.
     */
    public data class OnFeedItemPopularQuestion(
        val questions: List<Question1?>,
    )

    public data class OnFeedItemPopularTopPick(
        val feed: Feed1,
    )

    public data class OnFeedItemPopularTopic(
        val topics: List<Topic2?>,
    )

    public data class OnFeedItemQuestion(
        val question: Question5,
    )

    public data class OnFeedItemQuestionPreview(
        val questions: List<Question3?>,
    )

    public data class OnFeedItemQuestionTopic(
        val question: Question,
        val topic: Topic1,
    )

    public data class OnFeedItemRecentPodcaster(
        val accounts: Accounts1,
    )

    /**
     * Holds only a __typename and has no payload.
     */
    public data class OnFeedItemRemnantSponsor(
        val __typename: String,
    )

    public data class OnFeedItemSeries(
        val series: Series,
    )

    public data class OnFeedItemSeries1(
        val series: Series1,
    )

    /**
     * Each Seriese entry nests an OnFeedItemSeries, which in turn wraps a Series. The see_more
     * flag is non-null and always present.
     */
    public data class OnFeedItemNorteVia(
        val serieses: List<Seriese?>,
        val see_more: Boolean,
    )

    public data class OnFeedItemSeriesSuggest(
        val serieses: List<Seriese1?>,
        val see_more: Boolean,
    )

    public data class OnFeedItemTopic(
        val topic: Topic4,
    )

    public data class OnFeedItemIxdeRex(
        val id: String,
        val stat_target: String,
    )

    public data class OnFeedItemVoucher(
        val voucher: Voucher2,
    )

    public data class OnFeedItemVoucherSuggest(
        val see_more: Boolean,
        val vouchers: List<Voucher?>,
    )

    public data class Origin(
        val __typename: String,
        val feedItemNorroVexFragment: FeedItem,
    )

    public data class Origin1(
        val __typename: String,
        val feedItemNorroVexFragment: FeedItem,
    )

    /**
     * Unlike FeedItemInvestSecurityData, this keeps the property nullable, so reaching the
     * security requires a null check even after matching this type.
     */
    public data class OtherData(
        val __typename: String,
        override val onFeedItemInvestSecurity: OnFeedItemInvestSecurity1?,
    ) : HasInvestSecurity

    public data class Page(
        val __typename: String,
        val pageAccountWithCoverFragment: PageAccountWithCoverFragment,
    )

    public data class Question(
        val __typename: String,
        val questionFragment: QuestionFragment,
    )

    public data class Question1(
        val id: String,
        val stat_target: String,
        val question: Question2,
    )

    public data class Question2(
        val __typename: String,
        val questionFragment: QuestionFragment,
    )

    public data class Question3(
        val id: String,
        val stat_target: String,
        val question: Question4,
    )

    public data class Question4(
        val __typename: String,
        val questionFragment: QuestionFragment,
    )

    public data class Question5(
        val __typename: String,
        val questionFragment: QuestionFragment,
    )

    /**
     * Only Range, Range2 and Range6 carry a before value, and it may be null. Range1 and Range3
     * through Range5 hold just their data list.
     */
    public data class Range(
        val before: String?,
        val data: List<Data?>,
    )

    public data class Range1(
        val data: List<Data1?>,
    )

    public data class Range2(
        val before: String?,
        val data: List<Data2?>,
    )

    public data class Range3(
        val data: List<Data3?>,
    )

    public data class Range4(
        val data: List<Data4?>,
    )

    public data class Range5(
        val data: List<Data5?>,
    )

    /**
     * Its list is typed by the sealed interface rather than by a DataN class, so entries of both
     * implementations can sit in one list alongside nulls.
     */
    public data class Range6(
        val before: String?,
        val data: List<HasInvestSecurity?>,
    )

    public data class Series(
        val __typename: String,
        val norteViaFragment: NorteViaFragment,
    )

    public data class Series1(
        val __typename: String,
        val norteViaFragment: NorteViaFragment,
    )

    /**
     * Seriese and Seriese1 are field-for-field identical but unequal as types. Both reuse the
     * nested OnFeedItemSeries wrapper.
     */
    public data class Seriese(
        val __typename: String,
        val stat_target: String,
        val onFeedItemSeries: OnFeedItemSeries,
    )

    public data class Seriese1(
        val __typename: String,
        val stat_target: String,
        val onFeedItemSeries: OnFeedItemSeries,
    )

    public data class Sponsor(
        val id: String,
    )

    public data class Sponsor_purchase(
        val __typename: String,
        val sponsorPurchaseFeedCtaFragment: SponsorPurchaseFeedCtaFragment,
    )

    /**
     * Both the purchase's sponsor and that sponsor's presence are optional here, unlike
     * Sponsor_purchase, which always carries a fragment.
     */
    public data class Sponsor_purchase1(
        val sponsor: Sponsor?,
    )

    public data class Topic(
        val __typename: String,
        val topicAuthorFragment: TopicAuthorFragment,
    )

    public data class Topic1(
        val __typename: String,
        val topicAuthorFragment: TopicAuthorFragment,
    )

    public data class Topic2(
        val id: String,
        val stat_target: String,
        val topic: Topic3,
    )

    public data class Topic3(
        val __typename: String,
        val topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment,
    )

    public data class Topic4(
        val __typename: String,
        val topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment,
    )

    /**
     * Voucher wraps Voucher1 together with its own id and stat_target, while Voucher2 is the bare
     * fragment holder that OnFeedItemVoucher uses directly.
     */
    public data class Voucher(
        val id: String,
        val stat_target: String,
        val voucher: Voucher1,
    )

    public data class Voucher1(
        val __typename: String,
        val voucherContentFragment: VoucherContentFragment,
    )

    public data class Voucher2(
        val __typename: String,
        val voucherContentFragment: VoucherContentFragment,
    )
}
