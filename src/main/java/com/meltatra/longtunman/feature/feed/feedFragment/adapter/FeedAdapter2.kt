/*
 * Makes three per-type decisions for a feed list on top of FeedAdapter: whether a row spans the
 * full width, whether an item is kept, and which view and holder draw it. Each decision turns an
 * int into a FeedItemType by indexing FeedItemType.entries. The enum's declaration order therefore
 * ties a stored view type to its row, and reordering the enum remaps every stored value. Each of
 * the three whens lists every entry with no else, so a new entry must be placed in all three
 * before the file compiles. Types with their own branch get a view built here; the rest go back to
 * FeedAdapter's factory.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.adapter

import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderContainerView
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateView
import com.meltatra.longtunman.common.feed.view.locationReviews.ReviewSummaryView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationSectionView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType.*
import com.meltatra.longtunman.feature.feed.screen.FeedScreen
import app.adapter3.SelectableListAdapter
import app.executor2.AppExecutors
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import app.feed.affiliate.AffiliateSeeMoreView
import app.feed.affiliate.SimpleAffiliateView
import app.feed.ui.FeedViewListeners
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.SingleItemViewHolder
import app.ui.grouped.StatefulViewHolder
import app.feed.view.FeedRemnantView
import app.feed.view.FeedStatTargetView
import app.feed.view.HiddenUserView
import app.feed.view.LocationPreviewView
import app.feed.view.MenuBarFeedView
import app.feed.view.PopularFeedTabsView
import app.feed.view.VoucherTypeView
import ui.widget.ActionRowView

/**
 * Sets the corner radius to the R.dimen.default_corner_radius_8 resource id, not a pixel value,
 * for every instance. The other arguments are passed on under the base class's parameter names:
 * mode becomes type, selectionListener becomes listener, and feedViewListeners becomes
 * presenterFactory. Anyone reading FeedAdapter's code has to map them back by those names.
 */
class FeedAdapter2(
    mode: Enum<*>?,
    selectionListener: SelectableListAdapter.SelectionListener?,
    feedAppExecutors: AppExecutors,
    feedHListViewModelProvider: FeedHorizontalAdapterFactory,
    feedViewListeners: FeedViewListeners?,
    screen: FeedScreen?
) : FeedAdapter(
    type = mode,
    listener = selectionListener,
    cornerRadius = R.dimen.default_corner_radius_8,
    feedAppExecutors = feedAppExecutors,
    feedHListViewModelProvider = feedHListViewModelProvider,
    presenterFactory = feedViewListeners,
    screen = screen
) {
    /**
     * Backs isIncludeSpacingHorizontal. Its false default is what that property reports until the
     * field changes.
     */
    private var showHeader: Boolean = false
    /**
     * Backs isIncludeSpacingBottom in the same way and also starts false.
     */
    private var showFooter: Boolean = false

    /**
     * Wraps the given ViewGroup in a FooterViewHolder directly, with no choice by type; per-type
     * holders come from createItemViewHolder below.
     */
    override fun createViewHolder(view: ViewGroup): StatefulViewHolder {
        return FooterViewHolder(view)
    }

    /**
     * The argument is used as a FeedItemType ordinal and is not range-checked, so a value below 0
     * or at or past entries.size throws IndexOutOfBoundsException. Only the types in the last
     * group return true. For example, an int whose entry is SECTION_HEADER gives true, while one
     * whose entry is MULTI_COLUMN_ARTICLE gives false.
     */
    override fun isFullSpan(position: Int): Boolean = when (FeedItemType.entries[position]) {
        // The two multi-column article types get their own views in createItemViewHolder and
        // answer false here, the same as the long middle group.
        MULTI_COLUMN_ARTICLE,
        MULTI_COLUMN_ARTICLE_VIDEO,
        -> false

        // This group returns false. It holds many of the types that createItemViewHolder hands to
        // FeedAdapter, but also REMNANT, VOUCHER_CARD and UNKNOWN, which get views in this class.
        // Some fallback types, such as FEED_ADMOB and GROUP_HEADER, sit in the true group instead,
        // so a type's width cannot be inferred from where its view is built.
        REMNANT,
        VOUCHER_CARD,
        ARTICLE_TITLE,
        ARTICLE_STOCK_INFO,
        ARTICLE_AUTHOR,
        ARTICLE_TOPIC_AUTHOR,
        QUESTION_TOPIC_AUTHOR,
        ARTICLE_QUESTION,
        ARTICLE_BLOCK_EMPTY,
        ARTICLE_BLOCK_PARAGRAPH,
        ARTICLE_BLOCK_PARAGRAPH_WITHOUT_BORDER,
        ARTICLE_BLOCK_QUOTE,
        ARTICLE_BLOCK_SEPARATOR,
        ARTICLE_BLOCK_EXTERNAL_LINK_LARGE,
        ARTICLE_BLOCK_EXTERNAL_LINK_SMALL,
        ARTICLE_BLOCK_VIDEO,
        ARTICLE_BLOCK_AUDIO,
        ARTICLE_BLOCK_COVER_CAROUSEL,
        ARTICLE_BLOCK_PHOTO_CAROUSEL,
        ARTICLE_BLOCK_MONETIZED_ARTICLE,
        ARTICLE_BLOCK_READ_MORE,
        ARTICLE_BLOCK_SEE_MORE,
        SERIES_NAV_EMPTY,
        SERIES_NAV_HEADER,
        SERIES_NAV,
        ARTICLE_SHARE_QUESTION,
        ARTICLE_BLOCK_SHARE_AUTHOR,
        ARTICLE_BLOCK_SHARE_TITLE,
        ARTICLE_BLOCK_SHARE_TITLE_BOTTOM,
        ARTICLE_BLOCK_SHARE_STOCK_INFO,
        ARTICLE_BLOCK_SHARE_PARAGRAPH,
        ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER,
        ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER_BOTTOM,
        ARTICLE_BLOCK_SHARE_QUOTE,
        ARTICLE_BLOCK_SHARE_QUOTE_BOTTOM,
        ARTICLE_BLOCK_SHARE_PARAGRAPH_BOTTOM,
        ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE,
        ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE_BOTTOM,
        ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL,
        ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL_BOTTOM,
        ARTICLE_BLOCK_SHARE_VIDEO,
        ARTICLE_BLOCK_SHARE_AUDIO,
        ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL,
        ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL_BOTTOM,
        ARTICLE_BLOCK_SHARE_COVER_CAROUSEL,
        ARTICLE_BLOCK_SHARE_PAGE,
        ARTICLE_BLOCK_SHARE_USER,
        ARTICLE_BLOCK_SHARE_SERIES,
        ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR,
        ARTICLE_BLOCK_SHARE_QUESTION_CONTENT,
        ARTICLE_BLOCK_SHARE_READ_MORE,
        ARTICLE_BLOCK_SHARE_READ_MORE_BOTTOM,
        ARTICLE_PAGE,
        ARTICLE_SERIES,
        FEED_ENGAGEMENT,
        ARTICLE_ENGAGEMENT,
        SHARE_GROUP_HEADER,
        SHARE_GROUP_ALL,
        ARTICLE_SHARE_ENGAGEMENT,
        SHARE_REMARK,
        ARTICLE_AUDIO_SHORT_AUTHOR,
        AUDIO_SHORT,
        ARTICLE_AUDIO_SHORT_ENGAGEMENT,
        POPULAR_SEE_ALL,
        PAGE_SPONSOR_AUTHOR,
        PAGE_SPONSOR,
        PAGE_SERIES_HEADER,
        PAGE_SERIES_ARTICLE,
        PAGE_SERIES_ARTICLE_BOTTOM,
        PAGE_SERIES_MORE_EPISODES,
        PAGE_SERIES_STAT,
        SERIES_PREVIEW,
        SERIES_SUGGEST,
        FILE_UPLOAD,
        UNKNOWN,
        LESS,
        GROUP_HEADER_WITHOUT_PADDING,
        PLACEHOLDER_LOADING,
        QUESTION_PLACEHOLDER_LOADING,
        HOME_MENUS,
        FEED_SUGGEST_TOPIC_BANNER,
        COMMUNITY_JOINED_AND_PINNED,
        SPONSOR_HIDDEN,
        ACTION,
        EMPTY,
        USER_PROFILE_HEADER,
        USER_PROFILE_PAGE_LIST,
        USER_PROFILE_BOOKMARK_LIST,
        USER_PROFILE_VOUCHER_LIST,
        PAGE_PROFILE_HEADER_COVER,
        PAGE_PROFILE_HEADER_STAR_TIME_BADGE,
        PAGE_PROFILE_HEADER_CATEGORY,
        PAGE_PROFILE_HEADER_BUSINESS,
        PAGE_PROFILE_HEADER_ABOUT,
        PAGE_PROFILE_HEADER_FOLLOW,
        PAGE_PROFILE_HEADER_ADMIN,
        PAGE_STICKY_HEADER,
        USER_FEED_MODE_TITLE,
        USER_STICKY_HEADER,
        TOPIC_LIST,
        TOPIC_HEADER,
        TOPIC_STICKY_HEADER,
        TOPIC_PREVIEW_ITEM,
        POPULAR_TOPIC_SEE_ALL,
        RECENT_PODCASTER,
        FEED_QUESTION_TEASER,
        FEED_QUESTION_PREVIEW_SEE_ALL,
        QUESTION_DETAIL_HEADER_TITLE,
        QUESTION_DETAIL_HEADER,
        QUESTION_DETAIL_TOPIC_LIST,
        FEED_QUESTION_GROUP_HEADER,
        STAT_READ,
        BILLBOARD_PHOTOS,
        BILLBOARD_VIDEO,
        STOCK_DETAIL_INSIGHT,
        STOCK_DETAIL_HEADER,
        STOCK_DETAIL_INVESTOR_RELATION,
        STOCK_DETAIL_STICKY_MENU,
        STOCK_DETAIL_MORE_ARTICLE,
        STOCK_DETAIL_ARTICLE_DUMMY,
        -> false

        // Only these types return true. The types from POPULAR_MODE through
        // LOCATION_AFFILIATE_SEE_MORE get views in this class, while those from FEED_ADMOB on are
        // built by FeedAdapter. Moving an entry between groups changes only its width answer, not
        // its view.
        POPULAR_MODE,
        SEPARATOR,
        LOADING,
        EMPTY_TEMPLATE,
        SECTION_HEADER,
        ACCOUNT_SUGGEST,
        FEED_LOCATION_DETAIL_HEADER,
        FEED_LOCATION_MODE,
        ACCOUNT_HIDDEN,
        FEED_LOCATION_REVIEWS,
        FEED_LOCATION_NEAR_BY,
        VOUCHER_TYPE,
        VOUCHER_LOCATION_LIST,
        QUESTION_AUTHOR,
        FEED_QUESTION_CONTENT,
        LOCATION_AFFILIATE_HEADER,
        LOCATION_AFFILIATE_LIST,
        LOCATION_AFFILIATE_SEE_MORE,
        FEED_ADMOB,
        VOUCHER_SUGGEST,
        VOUCHER_ARTICLE_HEADER,
        ARTICLE_PREVIEW,
        INVEST_SECURITY,
        INVEST_SECURITY_FOLLOW,
        GROUP_HEADER,
        INVEST_SECURITY_ARTICLE_PREVIEW,
        ARTICLE_SUGGEST_SEE_ALL,
        INVEST_INSTITUTION_MENUS,
        VOUCHER_EMPTY,
        VOUCHER_ARTICLE_TICKET_LIST,
        INVEST_SUGGEST_LIST,
        -> true
    }

    /**
     * Reports showHeader, so the header flag, not a separate field, decides horizontal spacing.
     * With the field at its false default the property reads false.
     */
    override val isIncludeSpacingHorizontal: Boolean get() {
        return showHeader
    }

    /**
     * Reports showFooter, so the footer flag decides bottom spacing and reads false at its
     * default.
     */
    override val isIncludeSpacingBottom: Boolean get() {
        return showFooter
    }

    // Only remnant feed items are left out; anything that is not a feed item is kept.
    override fun shouldIncludeDao(dao: SyteVanItemContent): Boolean {
        // When dao is not a FeedItem, the safe cast yields null and the elvis returns true before
        // any enum lookup. A FeedItem's viewType is used as an index into FeedItemType.entries
        // without a range check, so a negative value or one at or past entries.size throws instead
        // of returning.
        when (FeedItemType.entries[(dao as? FeedItem)?.viewType ?: return true]) {
            // Every branch returns, and nothing follows the when, so it has to stay exhaustive for
            // the function to compile. For example, a FeedItem whose viewType is the ordinal of
            // LOADING lands in this branch and is kept.
            MULTI_COLUMN_ARTICLE,
            MULTI_COLUMN_ARTICLE_VIDEO,
            POPULAR_MODE,
            SEPARATOR,
            LOADING,
            EMPTY_TEMPLATE,
            SECTION_HEADER,
            ACCOUNT_SUGGEST,
            FEED_LOCATION_DETAIL_HEADER,
            FEED_LOCATION_MODE,
            ACCOUNT_HIDDEN,
            FEED_LOCATION_REVIEWS,
            FEED_LOCATION_NEAR_BY,
            VOUCHER_CARD,
            VOUCHER_TYPE,
            VOUCHER_LOCATION_LIST,
            QUESTION_AUTHOR,
            FEED_QUESTION_CONTENT,
            LOCATION_AFFILIATE_HEADER,
            LOCATION_AFFILIATE_LIST,
            LOCATION_AFFILIATE_SEE_MORE,

            ARTICLE_TITLE,
            ARTICLE_STOCK_INFO,
            ARTICLE_AUTHOR,
            ARTICLE_TOPIC_AUTHOR,
            QUESTION_TOPIC_AUTHOR,
            ARTICLE_QUESTION,
            ARTICLE_BLOCK_EMPTY,
            ARTICLE_BLOCK_PARAGRAPH,
            ARTICLE_BLOCK_PARAGRAPH_WITHOUT_BORDER,
            ARTICLE_BLOCK_QUOTE,
            ARTICLE_BLOCK_SEPARATOR,
            ARTICLE_BLOCK_EXTERNAL_LINK_LARGE,
            ARTICLE_BLOCK_EXTERNAL_LINK_SMALL,
            ARTICLE_BLOCK_VIDEO,
            ARTICLE_BLOCK_AUDIO,
            ARTICLE_BLOCK_COVER_CAROUSEL,
            ARTICLE_BLOCK_PHOTO_CAROUSEL,
            ARTICLE_BLOCK_MONETIZED_ARTICLE,
            ARTICLE_BLOCK_READ_MORE,
            ARTICLE_BLOCK_SEE_MORE,
            SERIES_NAV_EMPTY,
            SERIES_NAV_HEADER,
            SERIES_NAV,
            ARTICLE_SHARE_QUESTION,
            ARTICLE_BLOCK_SHARE_AUTHOR,
            ARTICLE_BLOCK_SHARE_TITLE,
            ARTICLE_BLOCK_SHARE_TITLE_BOTTOM,
            ARTICLE_BLOCK_SHARE_STOCK_INFO,
            ARTICLE_BLOCK_SHARE_PARAGRAPH,
            ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER,
            ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER_BOTTOM,
            ARTICLE_BLOCK_SHARE_QUOTE,
            ARTICLE_BLOCK_SHARE_QUOTE_BOTTOM,
            ARTICLE_BLOCK_SHARE_PARAGRAPH_BOTTOM,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE_BOTTOM,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL_BOTTOM,
            ARTICLE_BLOCK_SHARE_VIDEO,
            ARTICLE_BLOCK_SHARE_AUDIO,
            ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL,
            ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL_BOTTOM,
            ARTICLE_BLOCK_SHARE_COVER_CAROUSEL,
            ARTICLE_BLOCK_SHARE_PAGE,
            ARTICLE_BLOCK_SHARE_USER,
            ARTICLE_BLOCK_SHARE_SERIES,
            ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR,
            ARTICLE_BLOCK_SHARE_QUESTION_CONTENT,
            ARTICLE_BLOCK_SHARE_READ_MORE,
            ARTICLE_BLOCK_SHARE_READ_MORE_BOTTOM,
            ARTICLE_PAGE,
            ARTICLE_SERIES,
            FEED_ENGAGEMENT,
            ARTICLE_ENGAGEMENT,
            SHARE_GROUP_HEADER,
            SHARE_GROUP_ALL,
            ARTICLE_SHARE_ENGAGEMENT,
            SHARE_REMARK,
            ARTICLE_AUDIO_SHORT_AUTHOR,
            AUDIO_SHORT,
            ARTICLE_AUDIO_SHORT_ENGAGEMENT,
            POPULAR_SEE_ALL,
            PAGE_SPONSOR_AUTHOR,
            PAGE_SPONSOR,
            PAGE_SERIES_HEADER,
            PAGE_SERIES_ARTICLE,
            PAGE_SERIES_ARTICLE_BOTTOM,
            PAGE_SERIES_MORE_EPISODES,
            PAGE_SERIES_STAT,
            SERIES_PREVIEW,
            SERIES_SUGGEST,
            FILE_UPLOAD,
            UNKNOWN,
            LESS,
            GROUP_HEADER_WITHOUT_PADDING,
            PLACEHOLDER_LOADING,
            QUESTION_PLACEHOLDER_LOADING,
            HOME_MENUS,
            FEED_SUGGEST_TOPIC_BANNER,
            COMMUNITY_JOINED_AND_PINNED,
            SPONSOR_HIDDEN,
            ACTION,
            EMPTY,
            USER_PROFILE_HEADER,
            USER_PROFILE_PAGE_LIST,
            USER_PROFILE_BOOKMARK_LIST,
            USER_PROFILE_VOUCHER_LIST,
            PAGE_PROFILE_HEADER_COVER,
            PAGE_PROFILE_HEADER_STAR_TIME_BADGE,
            PAGE_PROFILE_HEADER_CATEGORY,
            PAGE_PROFILE_HEADER_BUSINESS,
            PAGE_PROFILE_HEADER_ABOUT,
            PAGE_PROFILE_HEADER_FOLLOW,
            PAGE_PROFILE_HEADER_ADMIN,
            PAGE_STICKY_HEADER,
            USER_FEED_MODE_TITLE,
            USER_STICKY_HEADER,
            TOPIC_LIST,
            TOPIC_HEADER,
            TOPIC_STICKY_HEADER,
            TOPIC_PREVIEW_ITEM,
            POPULAR_TOPIC_SEE_ALL,
            RECENT_PODCASTER,
            FEED_QUESTION_TEASER,
            FEED_QUESTION_PREVIEW_SEE_ALL,
            QUESTION_DETAIL_HEADER_TITLE,
            QUESTION_DETAIL_HEADER,
            QUESTION_DETAIL_TOPIC_LIST,
            FEED_QUESTION_GROUP_HEADER,
            STAT_READ,
            BILLBOARD_PHOTOS,
            BILLBOARD_VIDEO,
            FEED_ADMOB,
            VOUCHER_SUGGEST,
            VOUCHER_ARTICLE_HEADER,
            STOCK_DETAIL_INSIGHT,
            STOCK_DETAIL_HEADER,
            STOCK_DETAIL_INVESTOR_RELATION,
            STOCK_DETAIL_STICKY_MENU,
            STOCK_DETAIL_MORE_ARTICLE,
            STOCK_DETAIL_ARTICLE_DUMMY,
            ARTICLE_PREVIEW,
            INVEST_SECURITY,
            INVEST_SECURITY_FOLLOW,
            GROUP_HEADER,
            INVEST_SECURITY_ARTICLE_PREVIEW,
            ARTICLE_SUGGEST_SEE_ALL,
            INVEST_INSTITUTION_MENUS,
            VOUCHER_EMPTY,
            VOUCHER_ARTICLE_TICKET_LIST,
            INVEST_SUGGEST_LIST,
            -> {
                return true
            }

            REMNANT -> {
                return false
            }
        }
    }

    /**
     * Builds the holder for one view type. Each branch here constructs a new view with the
     * parent's context. The holder is a SingleItemViewHolder for exactly the five views that
     * receive the adapter's executors, and a FooterViewHolder for every other branch in this
     * method.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val parentContext = parent.context
        // viewType is read as an index into FeedItemType.entries, the same mapping isFullSpan and
        // shouldIncludeDao use. An out-of-range value throws IndexOutOfBoundsException before any
        // view is made.
        return when (FeedItemType.entries[viewType]) {
            MULTI_COLUMN_ARTICLE -> {
                // The view gets a ViewTag of string labels, one for reading and one per reaction.
                // Both multi-column branches set the same label values, so editing one set alone
                // leaves the two article types labelled differently.
                val view = FeedMultiColumnArticleView(parentContext).apply {
                    viewTag = FeedMultiColumnArticleView.ViewTag(
                        read = "article:feed:read",
                        reactGotIdea = "article:feed:react:got_idea",
                        reactLike = "article:feed:react:like",
                        reactLove = "article:feed:react:love",
                        reactHaha = "article:feed:react:haha",
                        reactWow = "article:feed:react:wow",
                        reactSad = "article:feed:react:react:sad"
                    )
                }

                // The tag is set inside apply, so the holder receives an already-tagged view.
                FooterViewHolder(view)
            }

            // Mirrors MULTI_COLUMN_ARTICLE with the video view class. Its tag type,
            // FeedMultiColumnArticleVideoView.ViewTag, has the same field names but is a separate
            // class.
            MULTI_COLUMN_ARTICLE_VIDEO -> {
                val view = FeedMultiColumnArticleVideoView(parentContext).apply {
                    viewTag = FeedMultiColumnArticleVideoView.ViewTag(
                        read = "article:feed:read",
                        reactGotIdea = "article:feed:react:got_idea",
                        reactLike = "article:feed:react:like",
                        reactLove = "article:feed:react:love",
                        reactHaha = "article:feed:react:haha",
                        reactWow = "article:feed:react:wow",
                        reactSad = "article:feed:react:react:sad"
                    )
                }

                FooterViewHolder(view)
            }

            // The single-line branches build their view from the context alone and set no tag or
            // executors when it is created.
            POPULAR_MODE -> FooterViewHolder(PopularFeedTabsView(parentContext))
            REMNANT -> FooterViewHolder(FeedRemnantView(parentContext))
            SEPARATOR -> FooterViewHolder(FeedStatTargetView(parentContext))
            LOADING -> FooterViewHolder(BaseLoadingView(parentContext))
            EMPTY_TEMPLATE -> FooterViewHolder(EmptyUITemplateView(parentContext))
            SECTION_HEADER -> FooterViewHolder(SectionHeaderView(parentContext))
            // Inside apply the receiver is the new view, so a bare appExecutors on the left names
            // the view's own property. The qualified this@FeedAdapter2 on the right reads the
            // adapter's property, inherited from FeedAdapter. Dropping that qualifier would assign
            // the view's value to itself.
            ACCOUNT_SUGGEST -> SingleItemViewHolder(FeedItemAccountSuggestView(parentContext).apply {
                appExecutors = this@FeedAdapter2.appExecutors
            })

            // Takes its tag set from FeedViewIds.locationDetailIds, assigned inside apply before
            // the view is wrapped.
            FEED_LOCATION_DETAIL_HEADER -> {
                val view = FeedLocationHeaderContainerView(parentContext).apply {
                    viewTag = FeedViewIds.locationDetailIds
                }
                FooterViewHolder(view)
            }

            // Uses the same qualified assignment as ACCOUNT_SUGGEST so the menu bar view gets the
            // adapter's executors, not its own.
            FEED_LOCATION_MODE -> SingleItemViewHolder(MenuBarFeedView(parentContext).apply {
                appExecutors = this@FeedAdapter2.appExecutors
            })

            ACCOUNT_HIDDEN -> FooterViewHolder(HiddenUserView(parentContext))
            // This view gets executors through a setter call instead of a property assignment, yet
            // still goes into a SingleItemViewHolder like the other views that receive executors.
            FEED_LOCATION_REVIEWS -> SingleItemViewHolder(ReviewSummaryView(parentContext).apply {
                setAppExecutors(appExecutors)
            })

            FEED_LOCATION_NEAR_BY -> FooterViewHolder(LocationPreviewView(parentContext))
            // Voucher cards take FeedViewIds.reserveFeedIds as their tag set. Unlike VOUCHER_TYPE
            // and VOUCHER_LOCATION_LIST, they answer false in isFullSpan.
            VOUCHER_CARD -> {
                val view = VoucherCardView(parentContext).apply {
                    viewTag = FeedViewIds.reserveFeedIds
                }
                FooterViewHolder(view)
            }

            VOUCHER_TYPE -> FooterViewHolder(VoucherTypeView(parentContext))
            // Receives the adapter's executors through the qualified this, as the other
            // SingleItemViewHolder branches do.
            VOUCHER_LOCATION_LIST -> SingleItemViewHolder(VoucherLocationSectionView(parentContext).apply {
                appExecutors = this@FeedAdapter2.appExecutors
            })

            // The question author row takes FeedViewIds.questionFeedReadIds, while the question
            // content row below takes questionFeedTeaserIds. The two rows therefore carry
            // different tag sets even though both describe a question.
            QUESTION_AUTHOR -> {
                val view = FeedQuestionAuthorView(parentContext).apply {
                    viewTag = FeedViewIds.questionFeedReadIds
                }
                FooterViewHolder(view)
            }

            // QuestionTeaserView draws the content row, and its tags come from
            // questionFeedTeaserIds, set before wrapping.
            FEED_QUESTION_CONTENT -> {
                val view = QuestionTeaserView(parentContext).apply {
                    viewTag = FeedViewIds.questionFeedTeaserIds
                }
                FooterViewHolder(view)
            }

            LOCATION_AFFILIATE_HEADER -> FooterViewHolder(AffiliateSeeMoreView(parentContext))
            // Uses the same executor handoff via this@FeedAdapter2 as the other list-like
            // sections, which makes it the fifth and last SingleItemViewHolder branch.
            LOCATION_AFFILIATE_LIST -> SingleItemViewHolder(LocationAffiliateView(parentContext).apply {
                appExecutors = this@FeedAdapter2.appExecutors
            })

            LOCATION_AFFILIATE_SEE_MORE -> FooterViewHolder(SimpleAffiliateView(parentContext))
            // An item of a type this version does not know shows the row that says so.
            UNKNOWN -> FooterViewHolder(ActionRowView(parentContext))
            // Every type not matched above gets the holder FeedAdapter makes for it. A type moved
            // out of this list needs its own branch, or the exhaustive when stops compiling.
            ARTICLE_TITLE,
            ARTICLE_STOCK_INFO,
            ARTICLE_AUTHOR,
            ARTICLE_TOPIC_AUTHOR,
            QUESTION_TOPIC_AUTHOR,
            ARTICLE_QUESTION,
            ARTICLE_BLOCK_EMPTY,
            ARTICLE_BLOCK_PARAGRAPH,
            ARTICLE_BLOCK_PARAGRAPH_WITHOUT_BORDER,
            ARTICLE_BLOCK_QUOTE,
            ARTICLE_BLOCK_SEPARATOR,
            ARTICLE_BLOCK_EXTERNAL_LINK_LARGE,
            ARTICLE_BLOCK_EXTERNAL_LINK_SMALL,
            ARTICLE_BLOCK_VIDEO,
            ARTICLE_BLOCK_AUDIO,
            ARTICLE_BLOCK_COVER_CAROUSEL,
            ARTICLE_BLOCK_PHOTO_CAROUSEL,
            ARTICLE_BLOCK_MONETIZED_ARTICLE,
            ARTICLE_BLOCK_READ_MORE,
            ARTICLE_BLOCK_SEE_MORE,
            SERIES_NAV_EMPTY,
            SERIES_NAV_HEADER,
            SERIES_NAV,
            ARTICLE_SHARE_QUESTION,
            ARTICLE_BLOCK_SHARE_AUTHOR,
            ARTICLE_BLOCK_SHARE_TITLE,
            ARTICLE_BLOCK_SHARE_TITLE_BOTTOM,
            ARTICLE_BLOCK_SHARE_STOCK_INFO,
            ARTICLE_BLOCK_SHARE_PARAGRAPH,
            ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER,
            ARTICLE_BLOCK_SHARE_PARAGRAPH_WITHOUT_BORDER_BOTTOM,
            ARTICLE_BLOCK_SHARE_QUOTE,
            ARTICLE_BLOCK_SHARE_QUOTE_BOTTOM,
            ARTICLE_BLOCK_SHARE_PARAGRAPH_BOTTOM,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_LARGE_BOTTOM,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL,
            ARTICLE_BLOCK_SHARE_EXTERNAL_LINK_SMALL_BOTTOM,
            ARTICLE_BLOCK_SHARE_VIDEO,
            ARTICLE_BLOCK_SHARE_AUDIO,
            ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL,
            ARTICLE_BLOCK_SHARE_PHOTO_CAROUSEL_BOTTOM,
            ARTICLE_BLOCK_SHARE_COVER_CAROUSEL,
            ARTICLE_BLOCK_SHARE_PAGE,
            ARTICLE_BLOCK_SHARE_USER,
            ARTICLE_BLOCK_SHARE_SERIES,
            ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR,
            ARTICLE_BLOCK_SHARE_QUESTION_CONTENT,
            ARTICLE_BLOCK_SHARE_READ_MORE,
            ARTICLE_BLOCK_SHARE_READ_MORE_BOTTOM,
            ARTICLE_PAGE,
            ARTICLE_SERIES,
            FEED_ENGAGEMENT,
            ARTICLE_ENGAGEMENT,
            SHARE_GROUP_HEADER,
            SHARE_GROUP_ALL,
            ARTICLE_SHARE_ENGAGEMENT,
            SHARE_REMARK,
            ARTICLE_AUDIO_SHORT_AUTHOR,
            AUDIO_SHORT,
            ARTICLE_AUDIO_SHORT_ENGAGEMENT,
            POPULAR_SEE_ALL,
            PAGE_SPONSOR_AUTHOR,
            PAGE_SPONSOR,
            PAGE_SERIES_HEADER,
            PAGE_SERIES_ARTICLE,
            PAGE_SERIES_ARTICLE_BOTTOM,
            PAGE_SERIES_MORE_EPISODES,
            PAGE_SERIES_STAT,
            SERIES_PREVIEW,
            SERIES_SUGGEST,
            FILE_UPLOAD,
            LESS,
            GROUP_HEADER_WITHOUT_PADDING,
            PLACEHOLDER_LOADING,
            QUESTION_PLACEHOLDER_LOADING,
            HOME_MENUS,
            FEED_SUGGEST_TOPIC_BANNER,
            COMMUNITY_JOINED_AND_PINNED,
            SPONSOR_HIDDEN,
            ACTION,
            EMPTY,
            USER_PROFILE_HEADER,
            USER_PROFILE_PAGE_LIST,
            USER_PROFILE_BOOKMARK_LIST,
            USER_PROFILE_VOUCHER_LIST,
            PAGE_PROFILE_HEADER_COVER,
            PAGE_PROFILE_HEADER_STAR_TIME_BADGE,
            PAGE_PROFILE_HEADER_CATEGORY,
            PAGE_PROFILE_HEADER_BUSINESS,
            PAGE_PROFILE_HEADER_ABOUT,
            PAGE_PROFILE_HEADER_FOLLOW,
            PAGE_PROFILE_HEADER_ADMIN,
            PAGE_STICKY_HEADER,
            USER_FEED_MODE_TITLE,
            USER_STICKY_HEADER,
            TOPIC_LIST,
            TOPIC_HEADER,
            TOPIC_STICKY_HEADER,
            TOPIC_PREVIEW_ITEM,
            POPULAR_TOPIC_SEE_ALL,
            RECENT_PODCASTER,
            FEED_QUESTION_TEASER,
            FEED_QUESTION_PREVIEW_SEE_ALL,
            QUESTION_DETAIL_HEADER_TITLE,
            QUESTION_DETAIL_HEADER,
            QUESTION_DETAIL_TOPIC_LIST,
            FEED_QUESTION_GROUP_HEADER,
            STAT_READ,
            BILLBOARD_PHOTOS,
            BILLBOARD_VIDEO,
            FEED_ADMOB,
            VOUCHER_SUGGEST,
            VOUCHER_ARTICLE_HEADER,
            STOCK_DETAIL_INSIGHT,
            STOCK_DETAIL_HEADER,
            STOCK_DETAIL_INVESTOR_RELATION,
            STOCK_DETAIL_STICKY_MENU,
            STOCK_DETAIL_MORE_ARTICLE,
            STOCK_DETAIL_ARTICLE_DUMMY,
            ARTICLE_PREVIEW,
            INVEST_SECURITY,
            INVEST_SECURITY_FOLLOW,
            GROUP_HEADER,
            INVEST_SECURITY_ARTICLE_PREVIEW,
            ARTICLE_SUGGEST_SEE_ALL,
            INVEST_INSTITUTION_MENUS,
            VOUCHER_EMPTY,
            VOUCHER_ARTICLE_TICKET_LIST,
            INVEST_SUGGEST_LIST,
            -> super.createItemViewHolder(parent, viewType)
        }
    }

}
