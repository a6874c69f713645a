/*
 * Turns an integer view type into a view for one section of a boost setup screen: an account
 * header, audience, name field, budget type, budget, schedule and action views, a preview mode
 * menu, and several preview layouts for articles and pages. Each view is wrapped in a
 * FooterViewHolder. The executors, the view-model provider and a color resource are passed up to
 * DaoListManager. The view type is read as an ordinal of SectionType, so that integer and the enum
 * order must match.
 */
package solviza

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.feed.view.FeedView
import app.feed11.AccountSuggestFeedView
import app.feed11.ArticleSectionView
import app.feed11.AudienceView
import app.feed11.BoostActionView
import app.feed11.BoostScheduleView
import app.feed11.BudgetTypeView
import app.feed11.MultiColumnArticleView
import app.feed11.MultiColumnVideoView
import app.feed11.PageView
import app.feed11.PreviewModeMenuView
import app.feed11.SponsorPageView
import app.feed11.TextFieldView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.ad.AdContainerView
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.BudgetView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import boostobjectivemodel.SolviZaViewModelProvider

class SolviZaAdapter(private val boostAppExecutors: AppExecutors,
                            viewModelProvider: SolviZaViewModelProvider?)
    : DaoListManager(boostAppExecutors, viewModelProvider, spacing = R.color.containerSecondary) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // The integer is an ordinal, so an out-of-range viewType throws
        // ArrayIndexOutOfBoundsException before any view is built.
        val view = when (SectionType.values()[viewType]) {
            SectionType.BUSINESS -> RenriNexAccountHeaderView(context)
            SectionType.BUDGET_AUDIENCE -> AudienceView(context)
            SectionType.BOOST_NAME -> TextFieldView(context)
            SectionType.BUDGET_TYPE -> BudgetTypeView(context)
            SectionType.BUDGET -> BudgetView(context)
            SectionType.DURATION -> BoostScheduleView(context)
            SectionType.BOOST_ACTION -> BoostActionView(context)
            SectionType.PREVIEW_MODE -> PreviewModeMenuView(context)
            // FeedView receives the executors passed to this adapter after it is constructed, and
            // the same is done for AccountSuggestFeedView below.
            SectionType.PREVIEW_ARTICLE_FEED -> FeedView(context).apply {
                appExecutors = boostAppExecutors }
            SectionType.PREVIEW_ARTICLE_MULTIPLE_COLUMN -> MultiColumnArticleView(context)
            SectionType.PREVIEW_ARTICLE_VIDEO_MULTIPLE_COLUMN -> MultiColumnVideoView(context)
            SectionType.PREVIEW_ARTICLE_RELATED_POST -> ArticleSectionView(context)
            SectionType.PREVIEW_ARTICLE_MONETIZED -> AdContainerView(context)
            SectionType.PREVIEW_PAGE_FEED -> SponsorPageView(context)
            SectionType.PREVIEW_PAGE_SUGGEST -> AccountSuggestFeedView(context).apply {
                    appExecutors = boostAppExecutors
            }
            SectionType.PREVIEW_PAGE_SEARCH -> PageView(context)
        }

        // Every section, including the preview feeds, gets the same holder type, so nothing here
        // changes how a row is bound.
        return FooterViewHolder(view)
    }

    /**
     * The declaration order sets the ordinals, and it differs from the order of the branches
     * above: BOOST_NAME is 1 and BUDGET_AUDIENCE is 2. Reordering or inserting entries changes
     * which view each stored view type produces.
     */
    enum class SectionType {
        BUSINESS, BOOST_NAME, BUDGET_AUDIENCE, BUDGET_TYPE, BUDGET,  DURATION, BOOST_ACTION,
        PREVIEW_MODE, PREVIEW_ARTICLE_FEED, PREVIEW_ARTICLE_MULTIPLE_COLUMN,
        PREVIEW_ARTICLE_VIDEO_MULTIPLE_COLUMN, PREVIEW_ARTICLE_RELATED_POST,
        PREVIEW_ARTICLE_MONETIZED, PREVIEW_PAGE_FEED,
        PREVIEW_PAGE_SUGGEST, PREVIEW_PAGE_SEARCH
    }
}
