/*
 * Turns feed list rows into view holders, on top of SelectableListAdapter, which receives this
 * adapter's executors, listeners, corner radius, list type and grouping key provider.
 * createItemViewHolder maps each view type number to a FeedItemType entry and builds one view for
 * it. Most entries get a FooterViewHolder around a plain view. The rest get a SingleItemViewHolder
 * around a view that is given the shared AppExecutors. onBind matches the item at a position
 * against the internal wrapper kinds, binds content that carries a FeedItem, and hands single-item
 * holders a horizontal adapter made by FeedHorizontalAdapterFactory. The only state kept here is
 * hasMore, which is exposed through the overridden isIncludeSpacingBottom.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.adapter

import android.view.ViewGroup
import app.adapter3.ContentInternalDao
import app.adapter3.FooterInternalDao
import app.adapter3.HasMoreInternalDao
import app.adapter3.DaoListManager as ListGrouping
import app.adapter3.LoadMoreClickableInternalDao
import app.adapter3.LoadingInternalDao
import app.adapter3.SelectableListAdapter
import app.calvatro.ArticleAuthorBlockView
import app.calvatro.NormeBexAudioView2
import app.calvatro.NormeBexExternalLinkView
import app.calvatro.NormeBexQuoteLayout
import app.calvatro.NormeBexReadMoreLayout
import app.calvatro.ArticleQuestionShareView
import app.calvatro.ArticleShareEngageView
import app.calvatro.ArticleShareVideoView
import app.calvatro.ArticleStockInfoLayout
import app.calvatro.ArticleTitleLayout
import app.calvatro.BlockParagraphItemView
import app.calvatro.ExternalLinkSmallView
import app.calvatro.ParagraphView
import app.calvatro.PhotoCarouselBlockView
import app.calvatro.PhotoCarouselItemView
import app.calvatro.QuestionAuthorItemView
import app.calvatro.QuestionTeaserItemView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.feed.ui.FeedViewListeners
import app.menu.view.MenuBarContainerView
import app.menu.view.TopicButtonView
import app.question.option.QuestionOptionView
import questiondetail.QuestionTopicListView
import app.sponsor.PageSponsorLayout
import app.stockdetail.BindableRelativeLayout
import app.stockdetail.InvestHeaderView
import app.stockdetail.StockDetailHeaderView
import stockdetail.StockDetailInsightView
import stockdetail.StockDetailMoreArticleView
import app.feed.affiliate.AffiliateSeeMoreView
import app.feed.affiliate.SimpleAffiliateView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.SingleItemViewHolder
import app.ui.grouped.StatefulViewHolder
import app.feed.view.AboutInfoView
import app.feed.view.ActionButtonsView
import app.feed.view.FeedAudioView
import app.feed.view.FeedHeaderView
import app.feed.view.FeedPageProfileHeaderAdminView
import app.feed.view.FeedPageProfileHeaderFollowView
import app.feed.view.FeedPlaceholderView
import app.feed.view.FeedPopularSeeAllView
import app.feed.view.FeedRemnantView
import app.feed.view.FeedShimmerView
import app.feed.view.FeedStatTargetView
import app.feed.view.FeedVoucherSuggestView
import app.feed.view.FeedVoucherSuggestView2
import app.feed.view.FileUploadView
import app.feed.view.FeedSuggestedVoucherView
import app.feed.view.JoinCommunityView
import app.feed.view.PlaceholderView
import app.feed.view.PageProfileHeaderView
import app.feed.view.PopularFeedTabsView
import app.feed.view.RecentPodcastView
import app.feed.view.RemarkView
import app.feed.view.NorteViaStatView
import app.feed.view.NorteViaView2
import app.feed.view.ShareGroupView
import app.feed.view.NorroVexView
import app.feed.view.SponsorBannerView
import app.feed.view.StarBadgeView
import app.feed.view.TextRowView
import app.feed.view.TextStatView
import app.feed.view.EpisodeMoreView
import app.feed.view.FeedArticlePreviewView
import app.feed.view.FeedArticleTopicAuthorView
import app.feed.view.FeedProfileHeaderBusinessView as FeedPageProfileHeaderBusinessView
import app.feed.view.FeedPageProfileHeaderCategoryView
import app.feed.view.FeedQuestionTopicAuthorView
import app.feed.view.HiddenUserView
import app.feed.view.MenuBarContainerView as MenuBarContainerViewAlias
import app.feed.view.UserProfileHeaderView
import ui.loading.SeriesContainerView
import ui.widget.InstallView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import com.meltatra.longtunman.common.article.view.cache.ArticleSeriesNavView
import com.meltatra.longtunman.common.article.view.cache.ArticleSeriesView
import com.meltatra.longtunman.common.article.view.cache.EmptySeriesView
import com.meltatra.longtunman.common.article.view.cache.ArticleVoucherEmptyView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkLargeView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkSmallView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexMoreView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphWithBorderView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphWithOutBorderView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexProgressView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexSeparatorView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView
import com.meltatra.longtunman.common.article.view.cache.content.EmptyNormeBexView
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.AdmobView
import com.meltatra.longtunman.common.feed.view.FeedCommunityJoinedView
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.feed.view.UserPagesHorizontalView
import com.meltatra.longtunman.common.feed.view.ad.AdContainerView
import com.meltatra.longtunman.common.feed.view.billboard.BillboardView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardView
import com.meltatra.longtunman.common.feed.view.bookmarks.BookmarksHorizontalView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenusContainerView
import com.meltatra.longtunman.common.feed.view.invest.FeedStockInvestorRelationListView
import com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view.InvestMenusListeners
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestListeners
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateView
import com.meltatra.longtunman.common.feed.view.voucher.UserVoucherView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaActions
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaListeners
import com.meltatra.longtunman.common.series.view.SeriesView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType.*
import com.meltatra.longtunman.feature.feed.screen.Community
import com.meltatra.longtunman.feature.feed.screen.Discover
import com.meltatra.longtunman.feature.feed.screen.FeedScreen
import com.meltatra.longtunman.feature.feed.screen.Home
import com.meltatra.longtunman.feature.feed.screen.Invest
import com.meltatra.longtunman.feature.feed.screen.LocationDetail
import com.meltatra.longtunman.feature.feed.screen.Nearby
import com.meltatra.longtunman.feature.feed.screen.Travel
import com.meltatra.longtunman.feature.feed.screen.OlderPosts
import com.meltatra.longtunman.feature.feed.screen.Popular
import com.meltatra.longtunman.feature.feed.screen.ProfilePage
import com.meltatra.longtunman.feature.feed.screen.ProfileUser
import com.meltatra.longtunman.feature.feed.screen.Question
import com.meltatra.longtunman.feature.feed.screen.QuestionDetail
import com.meltatra.longtunman.feature.feed.screen.Reading
import com.meltatra.longtunman.feature.feed.screen.SearchCommunity
import com.meltatra.longtunman.feature.feed.screen.Share
import com.meltatra.longtunman.feature.feed.screen.Starred
import com.meltatra.longtunman.feature.feed.screen.StockDetail
import com.meltatra.longtunman.feature.feed.screen.TopPick
import com.meltatra.longtunman.feature.feed.screen.Topic
import com.meltatra.longtunman.feature.feed.screen.Vouchers
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailHeaderView
import com.meltatra.longtunman.feature.topic.detail.view.TopicDetailHeaderView
import com.meltatra.longtunman.feature.topic.view.TopicView
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * It is open and keeps presenterFactory protected, so a subclass can reach the listeners it also
 * passes to the superclass. cornerRadius is a dimension resource id, not a pixel size, and
 * defaults to R.dimen.default_corner_radius_12. groupKeyProvider defaults to null. screen may be
 * null, in which case EMPTY_TEMPLATE views keep their default tag. feedAppExecutors goes to the
 * superclass and is also kept privately, so the views built in createItemViewHolder can be given
 * the same executors.
 */
open class FeedAdapter(
    type: Enum<*>?,
    listener: SelectableListAdapter.SelectionListener?,
    cornerRadius: Int = R.dimen.default_corner_radius_12,
    private val feedAppExecutors: AppExecutors,
    private val feedHListViewModelProvider: FeedHorizontalAdapterFactory,
    protected val presenterFactory: FeedViewListeners?,
    private val screen: FeedScreen?,
    groupKeyProvider: ListGrouping.GroupKeyProvider? = null
) :
    SelectableListAdapter(
        feedAppExecutors,
        presenterFactory,
        cornerRadius,
        type,
        listener,
        groupKeyProvider
    ) {

    /**
     * Starts false. isIncludeSpacingBottom returns it directly, so bottom spacing is reported only
     * while this is true.
     */
    private var hasMore: Boolean = false

    /**
     * Binding rests on two separate checks. First, a FooterViewHolder is bound with the raw item
     * whatever its kind, so loading, footer, load-more and has-more markers reach it too. Second,
     * any holder whose item carries a FeedItem is bound in the later branch, and a
     * FooterViewHolder with such an item passes both checks. The when below is an expression with
     * no else, so a new wrapper kind has to be listed there before this compiles.
     */
    override fun onBind(holder: StatefulViewHolder, position: Int) {
        val item = getItem(position)
        // Marker wrappers map to null. A content wrapper yields its dao only when that dao is a
        // FeedItem. The safe cast turns any other dao type into null instead of throwing, so that
        // row skips feed binding. Example: a ContentInternalDao wrapping a FeedItem gives that
        // FeedItem, while a LoadingInternalDao gives null.
        val feedItem =
            when (item) {
                is LoadMoreClickableInternalDao,
                is LoadingInternalDao,
                is FooterInternalDao,
                is HasMoreInternalDao -> null
                is ContentInternalDao -> item.dao as? FeedItem
            }
        // This runs before the FeedItem check, so footer-style holders such as the loading and
        // placeholder rows are bound even when their item has no FeedItem.
        if (holder is FooterViewHolder) {
            holder.bind(item)
        }
        // Only rows backed by a FeedItem reach here, and bind is called whatever the holder's
        // class is.
        if (feedItem != null) {
            holder.bind(item)
            // A SingleItemViewHolder also gets a horizontal adapter built from this FeedItem.
            // createHorizontalAdapter is called on every bind of such a holder, including rebinds
            // of the same position.
            if (holder is SingleItemViewHolder) {
                holder.bindWithListener(item, feedHListViewModelProvider.createHorizontalAdapter(feedItem))
            }
        }
    }

    /**
     * This is a getter rather than a stored value, so every read returns hasMore as it stands at
     * that moment.
     */
    override val isIncludeSpacingBottom: Boolean
        get() = hasMore

    /**
     * viewType is treated as an ordinal of FeedItemType and used as an index into
     * FeedItemType.entries. Any value outside 0 until entries.size throws
     * IndexOutOfBoundsException, and reordering the enum entries changes which view a given number
     * builds. Each call creates a new view from the parent's context and wraps it in a new holder.
     * Nothing is cached here.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        val type = FeedItemType.entries[viewType]
        // This is a dimension resource id, not pixels. Only the GROUP_HEADER_WITHOUT_PADDING
        // config uses it.
        val zeroSpace = R.dimen.default_spacing_0
        // The when is returned as an expression over an enum, so it must cover every FeedItemType
        // entry. Adding an entry without a branch stops compilation, and types with no view of
        // their own fall into the InstallView group at the end. The holder class chosen here
        // decides binding in onBind: SingleItemViewHolder rows also receive bindWithListener with
        // a horizontal adapter, and FooterViewHolder rows do not.
        return when (type) {
            // The loading and placeholder rows are FooterViewHolders, so onBind binds them whether
            // or not their item carries a FeedItem.
            PLACEHOLDER_LOADING -> FooterViewHolder(FeedShimmerView(context))
            QUESTION_PLACEHOLDER_LOADING -> FooterViewHolder(PlaceholderView((context)))
            LOADING -> {
                val loadingView = BaseLoadingView(context)
                FooterViewHolder(loadingView)
            }
            // Every SingleItemViewHolder branch in this when gives its view feedAppExecutors
            // before the holder is returned, either through an appExecutors property or through
            // setAppExecutors. A new single-item branch should follow the same pattern.
            HOME_MENUS -> SingleItemViewHolder(FeedHomeMenusContainerView(context).also {
                it.appExecutors = feedAppExecutors
            })
            COMMUNITY_JOINED_AND_PINNED -> SingleItemViewHolder(
                FeedCommunityJoinedView(
                    context
                ).also { it.appExecutors = feedAppExecutors }
            )
            // Many views get a viewTag taken from FeedViewIds, chosen per row type. The same view
            // class can appear under several types with different tags, as ArticleAuthorView does
            // again for ARTICLE_AUDIO_SHORT_AUTHOR with articlePodcastFeedAuthorIds.
            ARTICLE_AUTHOR -> FooterViewHolder(
                ArticleAuthorView(context).also {
                    it.viewTag = FeedViewIds.articleFeedProfileIds
                }
            )
            ARTICLE_TOPIC_AUTHOR -> FooterViewHolder(
                FeedArticleTopicAuthorView(context).also {
                    it.viewTag = FeedViewIds.articleFeedActionIds
                }
            )
            QUESTION_TOPIC_AUTHOR -> FooterViewHolder(
                FeedQuestionTopicAuthorView(context).also {
                    it.viewTag = FeedViewIds.questionFeedIds
                }
            )
            QUESTION_AUTHOR -> {
                FooterViewHolder(
                    FeedQuestionAuthorView(context).also {
                        it.viewTag = FeedViewIds.questionFeedReadIds
                    }
                )
            }
            // apply sets viewTag on the receiver itself, which has the same effect as the also {
            // it.viewTag = ... } form used by the neighbouring branches.
            ARTICLE_QUESTION -> {
                FooterViewHolder(ArticleQuestionView(context).apply {
                    viewTag = FeedViewIds.questionQuoteIds
                })
            }
            ARTICLE_TITLE -> FooterViewHolder(
                ArticleTitleView(context).also {
                    it.viewTag = FeedViewIds.articleFeedTitleIds
                }
            )
            ARTICLE_STOCK_INFO -> FooterViewHolder(
                ArticleStockInfoView(context).also {
                    it.viewTag = FeedViewIds.articleStockInfoIds
                }
            )
            ARTICLE_BLOCK_EMPTY -> FooterViewHolder(EmptyNormeBexView(context))
            // The bordered and borderless paragraph types share articleFeedBlockIds, so they
            // differ only in the view class that is built.
            ARTICLE_BLOCK_PARAGRAPH -> FooterViewHolder(
                NormeBexParagraphWithBorderView(context).also {
                    it.viewTag = FeedViewIds.articleFeedBlockIds
                }
            )
            ARTICLE_BLOCK_PARAGRAPH_WITHOUT_BORDER -> FooterViewHolder(
                NormeBexParagraphWithOutBorderView(context).also {
                    it.viewTag = FeedViewIds.articleFeedBlockIds
                }
            )
            ARTICLE_BLOCK_QUOTE -> FooterViewHolder(
                NormeBexQuoteView(context).also {
                    it.viewTag = FeedViewIds.articleFeedQuoteBlockIds
                }
            )
            ARTICLE_BLOCK_SEPARATOR -> FooterViewHolder(NormeBexSeparatorView(context))
            // PHOTO_CAROUSEL and COVER_CAROUSEL build the same view class with the same executors
            // and no tag, so any difference between them comes only from the item bound later.
            ARTICLE_BLOCK_PHOTO_CAROUSEL -> FooterViewHolder(
                FeedNormeBexPhotoCarouselView(
                    context
                ).also { it.setAppExecutors(feedAppExecutors) }
            )
            ARTICLE_BLOCK_COVER_CAROUSEL -> FooterViewHolder(
                FeedNormeBexPhotoCarouselView(context).also {
                    it.setAppExecutors(feedAppExecutors)
                }
            )
            ARTICLE_BLOCK_EXTERNAL_LINK_LARGE -> FooterViewHolder(
                NormeBexExternalLinkLargeView(context).also {
                    it.viewTag = FeedViewIds.articleFeedExternalLinkIds
                }
            )
            ARTICLE_BLOCK_EXTERNAL_LINK_SMALL -> FooterViewHolder(
                NormeBexExternalLinkSmallView(context).also {
                    it.viewTag = FeedViewIds.articleFeedExternalLinkIds
                }
            )
            ARTICLE_BLOCK_VIDEO -> FooterViewHolder(NormeBexVideoView(context).also {
                it.viewTag = FeedViewIds.articleFeedVideoIds
            })
            // This audio view takes its tag through setViewTag instead of a viewTag property
            // assignment.
            ARTICLE_BLOCK_AUDIO -> FooterViewHolder(NormeBexAudioView(context).also {
                it.setViewTag(FeedViewIds.articleFeedAudioIds)
            })
            ARTICLE_BLOCK_SEE_MORE -> FooterViewHolder(NormeBexMoreView(context))
            ARTICLE_BLOCK_READ_MORE -> FooterViewHolder(NormeBexReadMoreView(context))
            // Monetized article blocks are given an AdContainerView with no tag and no executors.
            ARTICLE_BLOCK_MONETIZED_ARTICLE -> FooterViewHolder(AdContainerView(context))

            ARTICLE_SHARE_QUESTION -> {
                FooterViewHolder(ArticleQuestionShareView(context).apply {
                    viewTag = FeedViewIds.questionOriginQuoteIds
                })
            }

            // The ARTICLE_BLOCK_SHARE_* branches mostly use articleOrigin* tags, while the plain
            // ARTICLE_BLOCK_* branches above use articleFeed* tags. SHARE_STOCK_INFO and the
            // shared question branches are the exceptions.
            ARTICLE_BLOCK_SHARE_AUTHOR -> FooterViewHolder(
                ArticleAuthorBlockView(context).apply {
                    viewTag = FeedViewIds.articleOriginAuthorIds
                }


            )

            ARTICLE_BLOCK_SHARE_TITLE -> FooterViewHolder(
                ArticleTitleLayout(context).apply {
                    viewTag = FeedViewIds.articleOriginTitleIds
                }
            )
            // Each *_BOTTOM type builds the same view class and tag as its plain counterpart and
            // then calls setBottomViewType, so that call is the only difference. If one entry of a
            // pair is edited without the other, the two will differ in more than that call.
            ARTICLE_BLOCK_SHARE_TITLE_BOTTOM -> FooterViewHolder(
                ArticleTitleLayout(context).apply {
                    viewTag = FeedViewIds.articleOriginTitleIds
                    setBottomViewType()
                }
            )

            // This branch uses articleStockInfoIds, the same tag as the non-shared
            // ARTICLE_STOCK_INFO branch, rather than an articleOrigin tag.
            ARTICLE_BLOCK_SHARE_STOCK_INFO -> FooterViewHolder(
                ArticleStockInfoLayout(context).apply {
                    viewTag = FeedViewIds.articleStockInfoIds
                }
            )

            ARTICLE_BLOCK_SHARE_PARAGRAPH -> FooterViewHolder(
                ParagraphView(context).apply {
                    viewTag = FeedViewIds.articleOriginBlockIds
                }
            )
            ARTICLE_BLOCK_SHARE_PARAGRAPH_BOTTOM -> FooterViewHolder(
                ParagraphView(context).apply {
                    viewTag = FeedViewIds.articleOriginBlockIds
                    setBottomViewType()
                }
            )

            // BlockParagraphItemView is tagged with articleOriginQuoteIds, not the
            // articleOriginBlockIds that ParagraphView uses just above.
            ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER -> FooterViewHolder(
                BlockParagraphItemView(context).apply {
                    viewTag = FeedViewIds.articleOriginQuoteIds
                }
            )

            ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER_BOTTOM -> FooterViewHolder(
                BlockParagraphItemView(context).apply {
                    viewTag = FeedViewIds.articleOriginQuoteIds
                    setBottomViewType()
                }
            )
            // The shared quote layout is tagged with articleOriginMediaBlockIds, not a
            // quote-specific origin tag.
            ARTICLE_BLOCK_SHARE_QUOTE -> FooterViewHolder(
                NormeBexQuoteLayout(context).apply {
                    viewTag = FeedViewIds.articleOriginMediaBlockIds
                }
            )
            ARTICLE_BLOCK_SHARE_QUOTE_BOTTOM -> FooterViewHolder(
                NormeBexQuoteLayout(context).apply {
                    viewTag = FeedViewIds.articleOriginMediaBlockIds
                    setBottomViewType()
                }
            )
            // Shared carousels get executors but no viewTag. COVER uses PhotoCarouselBlockView,
            // while PHOTO and PHOTO_BOTTOM use PhotoCarouselItemView.
            ARTICLE_BLOCK_SHARE_COVER_CAROUSEL -> FooterViewHolder(
                PhotoCarouselBlockView(context).apply {
                    appExecutors = feedAppExecutors
                }
            )

            ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL -> FooterViewHolder(
                PhotoCarouselItemView(context).apply {
                    appExecutors = feedAppExecutors
                }
            )

            ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL_BOTTOM -> FooterViewHolder(
                PhotoCarouselItemView(context).apply {
                    appExecutors = feedAppExecutors
                    setBottomViewType()
                }
            )

            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE -> FooterViewHolder(
                NormeBexExternalLinkView(context).apply {
                    viewTag = FeedViewIds.articleOriginExternalLinkIds
                }
            )

            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE_BOTTOM -> FooterViewHolder(
                NormeBexExternalLinkView(context).apply {
                    viewTag = FeedViewIds.articleOriginExternalLinkIds
                    setBottomViewType()
                }
            )

            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL -> FooterViewHolder(
                ExternalLinkSmallView(context).apply {
                    viewTag = FeedViewIds.articleOriginExternalLinkAltIds
                }
            )

            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL_BOTTOM -> FooterViewHolder(
                ExternalLinkSmallView(context).apply {
                    viewTag = FeedViewIds.articleOriginExternalLinkAltIds
                    setBottomViewType()
                }
            )

            ARTICLE_BLOCK_SHARE_VIDEO -> FooterViewHolder(
                ArticleShareVideoView(context).apply {
                    viewTag = FeedViewIds.articleOriginVideoIds
                }
            )

            ARTICLE_BLOCK_SHARE_AUDIO -> FooterViewHolder(
                NormeBexAudioView2(context).apply {
                    viewTag = FeedViewIds.articleOriginAudioIds
                }
            )
            // SHARE_PAGE and SHARE_USER build the same untagged NormeBexShareAccountView, and
            // ARTICLE_PAGE uses NormeBexAccountView instead.
            ARTICLE_BLOCK_SHARE_PAGE -> FooterViewHolder(NormeBexShareAccountView(context))
            ARTICLE_PAGE -> FooterViewHolder(NormeBexAccountView(context))
            ARTICLE_BLOCK_SHARE_USER -> FooterViewHolder(NormeBexShareAccountView(context))
            // Shared question rows use the questionOrigin tags: the author row uses
            // questionOriginIds and the content row uses questionOriginTeaserIds.
            ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR -> FooterViewHolder(QuestionAuthorItemView(
                context
            ).apply {
                viewTag = FeedViewIds.questionOriginIds
            })
            ARTICLE_BLOCK_SHARE_QUESTION_CONTENT -> FooterViewHolder(QuestionTeaserItemView(
                context
            ).apply {
                viewTag = FeedViewIds.questionOriginTeaserIds
            })

            // Read-more rows carry no tag. The BOTTOM form only adds setBottomViewType.
            ARTICLE_BLOCK_SHARE_READ_MORE ->
                FooterViewHolder(NormeBexReadMoreLayout(context))
            ARTICLE_BLOCK_SHARE_READ_MORE_BOTTOM ->
                FooterViewHolder(NormeBexReadMoreLayout(context).apply { setBottomViewType() })
            ARTICLE_BLOCK_SHARE_SERIES ->
                FooterViewHolder(SeriesContainerView(context))
            ARTICLE_SERIES -> FooterViewHolder(SeriesView(context))

            // The three series navigation types each map to their own untagged view class.
            SERIES_NAV_EMPTY -> FooterViewHolder(EmptySeriesView(context))
            SERIES_NAV_HEADER -> FooterViewHolder(ArticleSeriesView(context))
            SERIES_NAV -> FooterViewHolder(ArticleSeriesNavView(context))

            // FEED_ENGAGEMENT and ARTICLE_ENGAGEMENT build different view classes with different
            // tags. FeedEngagementStatView is reused below for ARTICLE_AUDIO_SHORT_ENGAGEMENT with
            // the podcast engagement tag.
            FEED_ENGAGEMENT -> {
                FooterViewHolder(
                    FeedEngagementStatView(context).also {
                        it.viewTag = FeedViewIds.articleFeedEngagementStatIds
                    }
                )
            }
            ARTICLE_ENGAGEMENT -> {
                FooterViewHolder(
                    FeedEngagementView(context).also {
                        it.viewTag = FeedViewIds.articleFeedEngagementIds
                    }
                )
            }

            ARTICLE_SHARE_ENGAGEMENT -> {
                FooterViewHolder(
                    ArticleShareEngageView(context).apply {
                        viewTag = FeedViewIds.articleOriginEngagementStatIds
                    }
                )
            }
            SHARE_GROUP_HEADER -> {
                FooterViewHolder(NorroVexView(context))
            }
            SHARE_GROUP_ALL -> {
                FooterViewHolder(ShareGroupView(context))
            }

            SHARE_REMARK -> {
                FooterViewHolder(RemarkView(context))
            }

            // POPULAR_SEE_ALL, ARTICLE_SUGGEST_SEE_ALL and POPULAR_TOPIC_SEE_ALL all build the
            // same untagged FeedPopularSeeAllView. FEED_QUESTION_PREVIEW_SEE_ALL uses it too, with
            // extra container padding.
            POPULAR_MODE -> FooterViewHolder(PopularFeedTabsView(context))
            POPULAR_SEE_ALL -> FooterViewHolder(FeedPopularSeeAllView(context))
            ARTICLE_SUGGEST_SEE_ALL -> FooterViewHolder(FeedPopularSeeAllView(context))
            // AccountCacheView is switched to its header form with setHeaderViewType before it is
            // wrapped.
            PAGE_SPONSOR_AUTHOR -> FooterViewHolder(
                AccountCacheView(context).also {
                    it.setHeaderViewType()
                }
            )
            PAGE_SPONSOR -> FooterViewHolder(PageSponsorLayout(context))
            PAGE_SERIES_HEADER -> FooterViewHolder(NorteViaView2(context))
            PAGE_SERIES_ARTICLE -> FooterViewHolder(FeedArticlePreviewView(context))
            // The bottom episode preview calls setBottomView, not the setBottomViewType used by
            // the shared block views.
            PAGE_SERIES_ARTICLE_BOTTOM -> FooterViewHolder(
                FeedArticlePreviewView(context).also { it.setBottomView() }
            )
            PAGE_SERIES_MORE_EPISODES -> FooterViewHolder(EpisodeMoreView(context).apply {
                viewTag = FeedViewIds.seriesMoreEpisodesIds
            })
            PAGE_SERIES_STAT -> FooterViewHolder(NorteViaStatView(context))

            // These two views take executors through setAppExecutors, while most single-item views
            // here assign an appExecutors property.
            SERIES_PREVIEW -> SingleItemViewHolder(NorteViaActions(context).also {
                it.setAppExecutors(
                    feedAppExecutors
                )
            })

            SERIES_SUGGEST -> SingleItemViewHolder(
                NorteViaListeners(context).also {
                    it.setAppExecutors(
                        feedAppExecutors
                    )
                }
            )
            ACCOUNT_SUGGEST -> SingleItemViewHolder(
                FeedItemAccountSuggestView(context).also {
                    it.appExecutors = feedAppExecutors
                }
            )
            // SEPARATOR and LESS map to untagged stat views, and FILE_UPLOAD maps to an untagged
            // FileUploadView.
            SEPARATOR -> FooterViewHolder(FeedStatTargetView(context))
            LESS -> FooterViewHolder(TextStatView(context))
            FILE_UPLOAD -> FooterViewHolder(FileUploadView(context))
            // The three section-header types using SectionHeaderView differ only in bottom
            // padding. This one uses feed_item_margin_between_block, FEED_QUESTION_GROUP_HEADER
            // uses default_spacing_6, and GROUP_HEADER_WITHOUT_PADDING uses zeroSpace, all on
            // containerSecondary. Each holder gets its own new Config instance.
            GROUP_HEADER -> {
                FooterViewHolder(SectionHeaderView(context).also {
                    it.config = (
                        SectionHeaderView.Config(
                            paddingBottomRes = R.dimen.feed_item_margin_between_block,
                            backgroundColor = R.color.containerSecondary
                        )
                    )
                })
            }

            FEED_QUESTION_GROUP_HEADER -> {
                FooterViewHolder(SectionHeaderView(context).also {
                    it.config = (
                        SectionHeaderView.Config(
                            paddingBottomRes = R.dimen.default_spacing_6,
                            backgroundColor = R.color.containerSecondary
                        )
                    )
                })
            }

            GROUP_HEADER_WITHOUT_PADDING -> {
                FooterViewHolder(SectionHeaderView(context).also {
                    it.config = (
                        SectionHeaderView.Config(
                            paddingBottomRes = zeroSpace,
                            backgroundColor = R.color.containerSecondary
                        )
                    )
                })
            }

            // Unlike the group headers, this config pads top and bottom by default_spacing_6 and
            // the start by default_spacing_12. It passes no backgroundColor, so that value is
            // whatever Config holds when the argument is omitted.
            SECTION_HEADER -> {
                FooterViewHolder(SectionHeaderView(context).also {
                    it.config = (
                        SectionHeaderView.Config(
                            paddingBottomRes = R.dimen.default_spacing_6,
                            paddingTopRes = R.dimen.default_spacing_6,
                            paddingStartRes = R.dimen.default_spacing_12
                        )
                    )
                })
            }

            // The suggested-topic banner, hidden account and hidden sponsor rows each get a plain
            // untagged view in a FooterViewHolder.
            FEED_SUGGEST_TOPIC_BANNER -> {
                FooterViewHolder(
                    JoinCommunityView(context)
                )
            }

            ACCOUNT_HIDDEN -> {
                FooterViewHolder(
                    HiddenUserView(context)
                )
            }

            SPONSOR_HIDDEN -> {
                FooterViewHolder(
                    SponsorBannerView(context)
                )
            }

            EMPTY -> FooterViewHolder(TextRowView(context))
            ACTION -> FooterViewHolder(ActionButtonsView(context))
            // TOPIC_LIST and TOPIC_STICKY_HEADER are single-item holders that receive executors,
            // so onBind also gives them a horizontal adapter when their item carries a FeedItem.
            TOPIC_LIST -> SingleItemViewHolder(TopicButtonView(context).also {
                it.appExecutors = feedAppExecutors
            })
            TOPIC_HEADER -> FooterViewHolder(TopicDetailHeaderView(context).also {
                it.viewTag = FeedViewIds.topicHeaderIds
            })
            // This MenuBarContainerView is the app.menu.view class. PAGE_STICKY_HEADER below uses
            // the app.feed.view class of the same name, imported as MenuBarContainerViewAlias.
            TOPIC_STICKY_HEADER -> SingleItemViewHolder(MenuBarContainerView(context).also {
                it.appExecutors = feedAppExecutors
            })
            TOPIC_PREVIEW_ITEM -> FooterViewHolder(TopicView(context).also {
                // TopicView takes its tag through setViewTag.
                it.setViewTag(FeedViewIds.topicViewIds)
            })
            POPULAR_TOPIC_SEE_ALL -> FooterViewHolder(FeedPopularSeeAllView(context))

            // The page profile header is split across several row types. Cover, category,
            // business, admin and follow each get their own FeedViewIds tag, while the star badge
            // and about rows carry none.
            PAGE_PROFILE_HEADER_COVER -> FooterViewHolder(PageProfileHeaderView(context).also {
                it.viewTag = FeedViewIds.accountCoverIds
            })
            PAGE_PROFILE_HEADER_STAR_TIME_BADGE -> FooterViewHolder(StarBadgeView(context))
            PAGE_PROFILE_HEADER_CATEGORY -> FooterViewHolder(
                FeedPageProfileHeaderCategoryView(
                    context
                ).also {
                    it.viewTag = FeedViewIds.accountHeaderActionIds
                }
            )

            // FeedPageProfileHeaderBusinessView is the import alias of
            // FeedProfileHeaderBusinessView.
            PAGE_PROFILE_HEADER_BUSINESS -> FooterViewHolder(
                FeedPageProfileHeaderBusinessView(
                    context
                ).also {
                    it.viewTag = FeedViewIds.accountBoostIds
                }
            )

            PAGE_PROFILE_HEADER_ABOUT -> FooterViewHolder(AboutInfoView(context))
            PAGE_PROFILE_HEADER_ADMIN -> FooterViewHolder(
                FeedPageProfileHeaderAdminView(
                    context
                ).also {
                    it.viewTag = FeedViewIds.accountDraftIds
                })
            PAGE_PROFILE_HEADER_FOLLOW -> FooterViewHolder(
                FeedPageProfileHeaderFollowView(
                    context
                ).also { it.viewTag = FeedViewIds.accountFollowIds }
            )
            USER_PROFILE_HEADER -> FooterViewHolder(
                UserProfileHeaderView(context).also {
                    it.viewTag = FeedViewIds.accountPhotoIds
                }
            )
            // The horizontal profile lists are single-item holders, so onBind hands them a
            // horizontal adapter. Only the bookmark and voucher lists also get a tag.
            USER_PROFILE_PAGE_LIST -> SingleItemViewHolder(
                UserPagesHorizontalView(
                    context
                ).also { it.appExecutors = feedAppExecutors }
            )
            USER_PROFILE_BOOKMARK_LIST -> SingleItemViewHolder(
                BookmarksHorizontalView(
                    context
                ).also {
                    it.appExecutors = feedAppExecutors
                    it.viewTag = FeedViewIds.locationBookmarkIds
                }
            )
            USER_PROFILE_VOUCHER_LIST -> SingleItemViewHolder(
                UserVoucherView(
                    context
                ).also {
                    it.appExecutors = feedAppExecutors
                    it.viewTag = FeedViewIds.reservePurchasedIds
                }
            )
            // MenuBarContainerViewAlias resolves to app.feed.view.MenuBarContainerView, which is a
            // different class from the one used for TOPIC_STICKY_HEADER.
            PAGE_STICKY_HEADER -> SingleItemViewHolder(MenuBarContainerViewAlias(context).also {
                it.appExecutors = feedAppExecutors
            })
            USER_FEED_MODE_TITLE -> FooterViewHolder(FeedPlaceholderView(context))
            // Unlike TOPIC_STICKY_HEADER and PAGE_STICKY_HEADER, this sticky header is a
            // FooterViewHolder, so onBind never gives it a horizontal adapter.
            USER_STICKY_HEADER -> FooterViewHolder(FeedHeaderView(context))
            // The short audio rows reuse the article author and engagement stat view classes, but
            // with the articlePodcastFeed* tags in place of the article ones.
            ARTICLE_AUDIO_SHORT_AUTHOR -> {
                FooterViewHolder(
                    ArticleAuthorView(context).also {
                        it.viewTag = FeedViewIds.articlePodcastFeedAuthorIds
                    })
            }
            AUDIO_SHORT -> {
                FooterViewHolder(
                    FeedAudioView(context).also {
                        it.viewTag = FeedViewIds.articlePodcastFeedPlayerIds
                    }
                )
            }
            ARTICLE_AUDIO_SHORT_ENGAGEMENT -> {
                FooterViewHolder(FeedEngagementStatView(context).also {
                    it.viewTag = FeedViewIds.articlePodcastFeedEngagementStatIds
                })
            }
            REMNANT -> {
                FooterViewHolder(FeedRemnantView(context))
            }
            // The recent podcaster row is a single-item holder with executors and no tag.
            RECENT_PODCASTER -> SingleItemViewHolder(RecentPodcastView(context).also {
                it.appExecutors = feedAppExecutors
            })
            // The tag depends on the screen passed to the constructor. ProfilePage and ProfileUser
            // get accountFeedUnhideIds, QuestionDetail gets questionDetailAnswerIds, and every
            // other screen yields null, so the trailing ?.let leaves viewTag untouched. A null
            // screen skips the whole block. Example: with screen Home the result is null, and the
            // view keeps its default tag.
            EMPTY_TEMPLATE -> FooterViewHolder(
                EmptyUITemplateView(context).also {
                    screen?.let { screen ->
                        when (screen) {
                            ProfilePage, ProfileUser -> {
                                FeedViewIds.accountFeedUnhideIds
                            }
                            QuestionDetail -> {
                                FeedViewIds.questionDetailAnswerIds
                            }
                            LocationDetail,
                            Popular,
                            Discover,
                            Community,
                            Question,
                            Topic,
                            StockDetail,
                            Reading,
                            SearchCommunity,
                            Home,
                            Nearby,
                            Share,
                            Starred,
                            Vouchers,
                            OlderPosts,
                            Invest.Latest,
                            Invest.Popular,
                            Invest.Question,
                            Invest.Favorite,
                            Invest.OfficialAccount.OfficialAccountAll,
                            is Invest.OfficialAccount.OfficialAccountAccount,
                            Invest.Post,
                            Travel,
                            TopPick -> {
                                null
                            }
                        }?.let { tag ->
                            it.viewTag = tag
                        }
                    }
                }
            )

            // FEED_QUESTION_TEASER and FEED_QUESTION_CONTENT build the same QuestionTeaserView.
            // The teaser form adds questionTeaserIds and setMiddleViewType, and the content form
            // sets only questionFeedTeaserIds.
            FEED_QUESTION_TEASER -> {
                FooterViewHolder(
                    QuestionTeaserView(context).also {
                        it.viewTag = FeedViewIds.questionTeaserIds
                        it.setMiddleViewType()
                    }
                )
            }

            FEED_QUESTION_CONTENT -> {
                FooterViewHolder(
                    QuestionTeaserView(context).also {
                        it.viewTag = FeedViewIds.questionFeedTeaserIds
                    }
                )
            }

            // getDimensionPixelSize converts the default_spacing_6 resource into whole pixels for
            // the current display before it is applied as container padding.
            FEED_QUESTION_PREVIEW_SEE_ALL -> FooterViewHolder(FeedPopularSeeAllView(context).also {
                it.setContainerPadding(it.context.resources.getDimensionPixelSize(R.dimen.default_spacing_6))
            })
            // The question detail header title, header and topic list use their own views. Only
            // the topic list is a single-item holder and gets executors.
            QUESTION_DETAIL_HEADER_TITLE -> FooterViewHolder(QuestionOptionView(context).also {
                it.viewTag = FeedViewIds.questionDetailHeaderTitleIds
            })
            QUESTION_DETAIL_HEADER -> FooterViewHolder(QuestionDetailHeaderView(context).also {
                it.viewTag = FeedViewIds.questionDetailIds
            })
            QUESTION_DETAIL_TOPIC_LIST -> SingleItemViewHolder(QuestionTopicListView(context).also {
                it.setAppExecutors(feedAppExecutors)
            })
            // AdMob rows get an untagged AdmobView with no executors.
            FEED_ADMOB -> {
                FooterViewHolder(
                    AdmobView(
                        context
                    )
                )
            }

            // This branch reads appExecutors, a name not declared in this class, where the other
            // branches use the feedAppExecutors constructor property.
            BILLBOARD_PHOTOS -> {
                FooterViewHolder(
                    BillboardView(context).also {
                        it.appExecutors = appExecutors
                        it.viewTag = FeedViewIds.articleBillboardIds
                    }
                )
            }
            BILLBOARD_VIDEO -> {
                FooterViewHolder(
                    FeedBillboardView(context).also {
                        it.viewTag = FeedViewIds.articleBillboardVideoIds
                    }
                )
            }
            STAT_READ -> {
                FooterViewHolder(NormeBexProgressView(context))
            }
            // ARTICLE_PREVIEW tags its view with FeedViewIds.articlePreviewIds, while
            // INVEST_SECURITY_ARTICLE_PREVIEW below builds the same class with an inline tag.
            ARTICLE_PREVIEW -> {
                FooterViewHolder(
                    ArticlePreviewItemView(context).also {
                        it.viewTag = FeedViewIds.articlePreviewIds
                    }
                )
            }

            VOUCHER_EMPTY -> {
                FooterViewHolder(
                    ArticleVoucherEmptyView(context)
                )
            }
            // VOUCHER_SUGGEST and VOUCHER_ARTICLE_TICKET_LIST are both single-item holders with
            // executors, but they build different view classes.
            VOUCHER_SUGGEST -> {
                SingleItemViewHolder(FeedVoucherSuggestView2(context).also {
                    it.appExecutors = feedAppExecutors
                })
            }
            VOUCHER_ARTICLE_TICKET_LIST -> {
                SingleItemViewHolder(FeedVoucherSuggestView(context).also {
                    it.appExecutors = feedAppExecutors
                })
            }

            VOUCHER_ARTICLE_HEADER -> {
                FooterViewHolder(
                    FeedSuggestedVoucherView(context)
                )
            }

            // Among the stock detail rows, only STOCK_DETAIL_INVESTOR_RELATION is a single-item
            // holder. The header, sticky menu, insight and more-article rows are FooterViewHolders
            // and get no horizontal adapter.
            STOCK_DETAIL_INSIGHT -> FooterViewHolder(
                StockDetailInsightView(
                    context
                )
            )
            STOCK_DETAIL_HEADER -> FooterViewHolder(InvestHeaderView(context))
            STOCK_DETAIL_STICKY_MENU -> FooterViewHolder(StockDetailHeaderView(context))
            STOCK_DETAIL_INVESTOR_RELATION -> SingleItemViewHolder(
                FeedStockInvestorRelationListView(
                    context
                ).also {
                    it.appExecutors = feedAppExecutors
                    it.viewTag = FeedViewIds.investRelationsIds
                }
            )
            STOCK_DETAIL_MORE_ARTICLE -> {
                FooterViewHolder(StockDetailMoreArticleView(context))
            }

            // The dummy article row gets a bare BindableRelativeLayout with no tag and no
            // executors.
            STOCK_DETAIL_ARTICLE_DUMMY -> {
                FooterViewHolder(BindableRelativeLayout(context))
            }

            // Both security types build a three-string FeedInvestSecurityView.ViewTag inline.
            // INVEST_SECURITY and INVEST_SECURITY_FOLLOW differ only in the second string.
            INVEST_SECURITY ->
                FooterViewHolder(
                    FeedInvestSecurityView(context).apply {
                        viewTag = FeedInvestSecurityView.ViewTag(
                            "article:feed:profile",
                            "invest:feed:profile",
                            "invest:feed:favorite"
                        )
                    }
                )

            INVEST_SECURITY_FOLLOW ->
                FooterViewHolder(
                    FeedInvestSecurityView(context).apply {
                        viewTag = FeedInvestSecurityView.ViewTag(
                            "article:feed:profile",
                            "invest:favorite:profile",
                            "invest:feed:favorite"
                        )
                    }
                )

            // This preview uses an inline two-string ArticlePreviewItemView.ViewTag instead of the
            // FeedViewIds.articlePreviewIds used by ARTICLE_PREVIEW.
            INVEST_SECURITY_ARTICLE_PREVIEW ->
                FooterViewHolder(
                    ArticlePreviewItemView(context).apply {
                        viewTag = ArticlePreviewItemView.ViewTag(
                            "article:feed:profile",
                            "article:preview:read"
                        )
                    })
            // The invest menu, location affiliate list and invest suggestion rows are single-item
            // holders, so each is given feedAppExecutors here and a horizontal adapter in onBind.
            INVEST_INSTITUTION_MENUS -> SingleItemViewHolder(InvestMenusListeners(context).also {
                it.appExecutors = feedAppExecutors
            })
            LOCATION_AFFILIATE_HEADER -> FooterViewHolder(AffiliateSeeMoreView(context))
            LOCATION_AFFILIATE_LIST -> SingleItemViewHolder(LocationAffiliateView(context).apply {
                appExecutors = feedAppExecutors
            })
            LOCATION_AFFILIATE_SEE_MORE -> FooterViewHolder(SimpleAffiliateView(context))
            INVEST_SUGGEST_LIST -> SingleItemViewHolder(InvestSuggestListeners(context).also {
                it.appExecutors = feedAppExecutors
            })
            // Every type grouped here, UNKNOWN included, gets a new InstallView in a
            // FooterViewHolder, so each of these view types still yields a holder.
            MULTI_COLUMN_ARTICLE,
            MULTI_COLUMN_ARTICLE_VIDEO,
            FEED_LOCATION_DETAIL_HEADER,
            FEED_LOCATION_MODE,
            FEED_LOCATION_REVIEWS,
            FEED_LOCATION_NEAR_BY,
            VOUCHER_CARD,
            VOUCHER_TYPE,
            VOUCHER_LOCATION_LIST,
            UNKNOWN -> FooterViewHolder(InstallView(context))
        }
    }
}
