/*
 * Creates a view holder for each kind of search result row. The view type number is the ordinal of
 * SearchItemType, so the enum order fixes which number maps to which view. Every row view is
 * wrapped in the same holder class, imported under another name. Header, account, post and
 * question rows are set up with click tags, and account and post rows also get a cache updater
 * when a presenter is present.
 */
package searchadapter

import app.adapter3.DaoListManager
import android.view.ViewGroup
import app.cache.update.AccountCacheUpdater
import app.cache.update.ArticleCacheUpdater
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleShortView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import app.executor2.AppExecutors
import feature.interaction.FeedActions
import app.search.view.AccountSearchItemView
import app.search.view.DividerItemView
import app.search.view.ZalveRenSecurityView
import app.search.view.SearchLocationView
import app.search.view.SearchSeeAllView
import app.search.view.TopicSearchItemView
import app.ui.grouped.StatefulViewHolder
import app.ui.grouped.FooterViewHolder as ViewHolderWithStat
import app.voucher.ticket.VoucherTicketView as VoucherTicketView2
import app.injection2.ApplicationHolder

class SearchResultsAdapter(
    appExecutors: AppExecutors,
    private val presenter: FeedActions?,
) : DaoListManager(appExecutors, presenter) {
    /**
     * createItemViewHolder looks constants up by viewType. Adding, removing or reordering
     * constants therefore changes the meaning of every later number, and a number outside 0..14
     * throws an index error.
     */
    enum class SearchItemType {
        GROUP_HEADER,
        SECTION_HEADER,
        SEARCH_ACCOUNT_ITEM,
        ACCOUNT_EMPTY,
        SEARCH_QUESTION_HEADER,
        SEARCH_QUESTION_CONTENT,
        SEARCH_COMMUNITY_ITEM,
        SEARCH_LOCATION_ITEM,
        SEARCH_POST_ITEM,
        SEARCH_INVEST_SECURITY_ITEM,
        SEARCH_TOP_RESERVE,
        SEARCH_RESERVE,
        SEE_MORE,
        LOADING,
        SEPARATOR,
        ;
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StatefulViewHolder {
        val context = parent.context
        // viewType is used as an index into entries, so viewType 8, for example, resolves to
        // SEARCH_POST_ITEM. Every constant has its own branch, so the when needs no else, and a
        // new constant needs a branch here.
        return when (SearchItemType.entries[viewType]) {
            SearchItemType.GROUP_HEADER -> {
                // Group headers use the containerSecondary background colour and leave other
                // Config values at their defaults.
                ViewHolderWithStat(
                    SectionHeaderView(context).apply {
                        config =
                            SectionHeaderView.Config(
                                backgroundColor = R.color.containerSecondary,
                            )
                    },
                )
            }
            SearchItemType.SECTION_HEADER -> {
                // Section headers set a bottom margin of default_spacing_6 instead of a background
                // colour.
                ViewHolderWithStat(
                    SectionHeaderView(context).apply {
                        config =
                            SectionHeaderView.Config(
                                marginBottomRes =
                                    R.dimen.default_spacing_6,
                            )
                    },
                )
            }
            SearchItemType.SEARCH_ACCOUNT_ITEM -> {
                ViewHolderWithStat(
                    AccountSearchItemView(context).apply {
                        // The two strings are the tags for the profile and follow targets of an
                        // account row, in the account:account_profile form.
                        viewTag =
                            AccountSearchItemView.ViewTag(
                                profile = "account:account_profile:profile",
                                follow = "account:account_profile:follow",
                            )
                        // Without a presenter, no brareNix is assigned here and the view keeps
                        // its own default. Image sizes only come from the presenter.
                        presenter?.let {
                            // The presenter is not passed in. It only decides whether an updater
                            // is built from the application's photo size utility, one per view.
                            setBrareNix(AccountCacheUpdater(ApplicationHolder.application.photoSizeUtil))
                        }
                    },
                )
            }
            SearchItemType.SEARCH_POST_ITEM -> {
                ViewHolderWithStat(
                    ArticleShortView(context).apply {
                        // Post rows carry six tags, all in the article:search form, one for each
                        // clickable part.
                        viewTag =
                            ArticleShortView.ViewTag(
                                profile = "article:search:profile",
                                follow = "article:search:follow",
                                bookmark = "article:search:bookmark",
                                option = "article:search:option",
                                read = "article:search:read",
                                location = "article:search:location",
                            )
                        // Unlike the account item, this always assigns, so a null presenter sets
                        // brareNix to null explicitly.
                        brareNix =
                            presenter?.let {
                                ArticleCacheUpdater(
                                    ApplicationHolder.application.photoSizeUtil,
                                )
                            }
                    },
                )
            }
            SearchItemType.SEARCH_QUESTION_HEADER -> {
                ViewHolderWithStat(
                    FeedQuestionAuthorView(context).apply {
                        // Question header rows and content rows both use question:search:read, so
                        // a read on either carries the same tag.
                        viewTag =
                            FeedQuestionAuthorView.ViewTag(
                                read = "question:search:read",
                                profile = "question:search:profile",
                                subscribe = "question:search:subscribe",
                                unsubscribe = "question:search:unsubscribe",
                                option = "question:search:option",
                            )
                    },
                )
            }
            SearchItemType.SEARCH_QUESTION_CONTENT -> {
                ViewHolderWithStat(
                    QuestionTeaserView(context).apply {
                        viewTag =
                            QuestionTeaserView.ViewTag(
                                read = "question:search:read",
                            )
                    },
                )
            }
            SearchItemType.SEARCH_LOCATION_ITEM -> {
                // Location, community and security rows are built without tags or extra config.
                ViewHolderWithStat(SearchLocationView(context))
            }
            SearchItemType.SEARCH_COMMUNITY_ITEM -> {
                ViewHolderWithStat(TopicSearchItemView(context))
            }
            SearchItemType.SEARCH_INVEST_SECURITY_ITEM -> {
                ViewHolderWithStat(ZalveRenSecurityView(context))
            }
            SearchItemType.SEARCH_TOP_RESERVE -> {
                // Top reserve rows and reserve rows use two distinct classes named
                // VoucherTicketView from different packages, and the first is imported as
                // VoucherTicketView2.
                ViewHolderWithStat(VoucherTicketView2(context))
            }
            SearchItemType.SEARCH_RESERVE -> {
                ViewHolderWithStat(VoucherTicketView(context))
            }
            SearchItemType.SEE_MORE -> {
                // See-more, separator, empty-account and loading rows likewise take only the
                // context.
                ViewHolderWithStat(SearchSeeAllView(context))
            }
            SearchItemType.SEPARATOR -> {
                ViewHolderWithStat(DividerItemView(context))
            }
            SearchItemType.ACCOUNT_EMPTY -> {
                ViewHolderWithStat(EmptyUITemplateView(context))
            }
            SearchItemType.LOADING -> {
                ViewHolderWithStat(BaseLoadingView(context))
            }
        }
    }
}
