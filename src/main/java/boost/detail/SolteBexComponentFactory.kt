/*
 * Builds the list items for a boost detail and result screen, each one a ComposerItem with a fixed
 * string id, the matching SolteBexAdapter.ComponentType and a view-specific Data object. Most
 * builders read a SponsorPurchaseDetailFragment, while the performance and spend builders read
 * stat figures from a SponsorPurchaseFullFragment. The only shared state is the injected context
 * provider and one locale used by the money-showing items, so the methods can be called in any
 * order. The edit and teaser builders return null when their item should be left out, so callers
 * must skip null entries.
 */
package boost.detail

import android.net.Uri
import app.article.preview.getCoverCaption
import app.article.preview.getCreatedTime
import app.article.preview.getContentType
import app.article.preview.getPublishedTime
import app.article.preview.getSourceId
import app.article.preview.getUpdatedTime
import app.feed12.SponsorPurchaseDetailFragment
import app.feed12.SponsorPurchaseFullFragment
import app.schema.SponsorPurchaseSummaryStatus
import app.schema.SponsorSlot
import app.schema.SponsorStatus
import app.schema.StatPeriod
import app.sponsor.boost3.SolviZa
import app.stats.view.BoostAudienceView
import app.stats.view.BoostBudgetView
import app.stats.view.BoostCostView
import app.stats.view.BoostEditView
import app.stats.view.BoostNameView
import app.stats.view.BoostScheduleView
import app.stats.view.BoostSpentView
import app.stats.view.BoostSummaryView
import app.stats.view.GaugeView
import app.stats.view.PeriodView
import app.stats.view.SponsorStatusView
import app.stats.view.ArticlePreviewTeaserView
import app.stats.view.PagePreviewTeaserView
import app.stats.view.TitleTeaserView
import context.ContextProvider
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SeparatorView
import com.meltatra.longtunman.common.page.view.teaser.PagePreviewView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import java.util.Locale
import soltebex.SolteBexAdapter
import app.feed.dao.SyteVanItemContent as ComponentBase
import pm.ListItemModel as ComposerItem
import stats.engagementCount
import boost.audience.fromAudienceResponse
import boost.mapper.boostType
import boost.mapper.itemData
import boost.mapper.thumbnailUrl
import boost.mapper.timeZoneId
import boost.mapper.timeZoneName
import boost.mapper.article
import boost.mapper.isAdPaused
import boost.mapper.click
import boost.mapper.coverPhotoInfo

/**
 * contextProvider is read only by viewPostComponent to resolve a string resource; every other
 * builder works from its arguments alone.
 */
class SolteBexComponentFactory(private val contextProvider: ContextProvider) {

    /**
     * Passed as currencyLocale to the budget, duration, performance and spend items so their
     * amounts are formatted with the same locale.
     */
    private var locale: Locale = Locale("th", "TH")

    /**
     * The safe-call chain yields a null target when the fragment has no target or no inner target
     * fragment, so fromAudienceResponse is skipped and the view receives null instead of the call
     * throwing.
     */
    fun audienceComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        val target =
            fragment.target?.sponsorPurchaseTargetFragment?.fromAudienceResponse()

        return ComposerItem(
            id = "BOOST_DETAIL_AUDIENCE",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_AUDIENCE,
            data = BoostAudienceView.Data(
                target,
                "::NoStatTarget::"
            )
        )
    }

    /**
     * Both the daily and the lifetime budget are passed, together with the boost type from the
     * boostType mapper; deciding which budget to show is left to BoostBudgetView.
     */
    fun budgetComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        return ComposerItem(
            id = "BOOST_DETAIL_BUDGET",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_BUDGET,
            data = BoostBudgetView.Data(
                solviZa = fragment.boostType,
                budgetDaily = fragment.budgetDaily,
                budgetLifetime = fragment.budgetLifetime,
                currencyLocale = locale
            )
        )
    }

    /**
     * Combines the start and end times with both budgets and the delivered amount from the
     * purchase summary, so the schedule view can relate spending to the run period.
     */
    fun durationComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        return ComposerItem(
            id = "BOOST_DETAIL_DURATION",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_DURATION,
            data = BoostScheduleView.Data(
                budgetDaily = fragment.budgetDaily,
                budgetLifetime = fragment.budgetLifetime,
                startDate = fragment.startTime,
                endDate = fragment.endTime,
                deliveredAmount = fragment.summary.deliveredAmount,
                currencyLocale = locale
            )
        )
    }

    /**
     * The id, boost type and creation time come straight from the fragment without any conversion.
     */
    fun infoComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        return ComposerItem(
            id = "BOOST_DETAIL_INFO",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_INFO,
            data = BoostSummaryView.Data(
                boostId = fragment.id,
                solviZa = fragment.boostType,
                createdDate = fragment.createdTime
            )
        )
    }

    /**
     * Returns an item only while isAdPaused is true, and null otherwise so the edit row is
     * dropped. canEdit is false only when the sponsor status equals orphan; a missing sponsor or
     * status compares unequal and therefore allows editing.
     */
    fun editBoostComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase? {
        // showEdit is true for any sponsor without onSponsorPage. For a page sponsor it is true
        // only when its slots contain feed, suggest and search together, or when the slots are
        // null; for example, slots of feed and search alone give false.
        return if (fragment.isAdPaused) {
            ComposerItem(
                id = "EDIT_BOOST_COMPONENT",
                type = SolteBexAdapter.ComponentType.EDIT_BOOST_COMPONENT,
                data = BoostEditView.Data(
                    canEdit = (fragment.sponsor?.status ?: null) != SponsorStatus.orphan,
                    // only a page sponsor can be limited to some of the slots
                    showEdit = if (fragment.sponsor?.onSponsorPage != null)
                        fragment.sponsor?.slots?.containsAll(listOf(SponsorSlot.feed, SponsorSlot.suggest, SponsorSlot.search)) ?: true
                    else
                        true
                )
            )
        } else null
    }

    /**
     * The name is editable under the same isAdPaused condition that gates the edit row and the
     * status item's canEdit, so these three stay consistent.
     */
    fun nameComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        return ComposerItem(
            id = "NAME_COMPONENT",
            type = SolteBexAdapter.ComponentType.NAME_COMPONENT,
            data = BoostNameView.Data(
                boostName = fragment.title,
                canEdit = fragment.isAdPaused
            )
        )
    }

    /**
     * The caller's isSelectingPeriod flag becomes the view's loading flag, and the chosen period
     * is passed through unchanged.
     */
    fun statPeriodComponent(isSelectingPeriod: Boolean, period: StatPeriod): ComponentBase {
        return ComposerItem(
            id = "BOOST_RESULT_STAT_PERIOD",
            type = SolteBexAdapter.ComponentType.BOOST_RESULT_STAT_PERIOD,
            data = PeriodView.Data(
                _isLoading = isSelectingPeriod,
                _period = period
            )
        )
    }

    /**
     * Which metrics appear depends on the objective. Engagement is shown only for BOOST_ENGAGEMENT
     * and link clicks only for BOOST_TRAFFIC, while follows and profile clicks appear only when
     * alwaysShowSecondaryPerformance is true. A null value hides a metric, whereas 0 shows it as
     * zero.
     */
    fun performanceComponent(fragment: SponsorPurchaseFullFragment, alwaysShowSecondaryPerformance: Boolean): ComponentBase {
        // All figures come from statSponsor, which may be null; spent then defaults to 0.0, while
        // impression and the click counts stay null.
        val statFragment = fragment.sponsorPurchaseStatSponsorFragment
        // The objective is taken from the nested detail fragment rather than from the stat
        // fragment.
        val objective = fragment.sponsorPurchaseDetailFragment.boostType
        // Under the engagement objective, missing click data gives 0 rather than null, so the
        // engagement row is still shown. When click data is present, engagementCount derives the
        // number from the click object.
        return ComposerItem(
            id = "BOOST_RESULT_PERFORMANCE",
            type = SolteBexAdapter.ComponentType.BOOST_RESULT_PERFORMANCE,
            data = BoostCostView.Data(
                currencyLocale = locale,
                spent = statFragment.statSponsor?.amount ?: 0.0,
                impression = statFragment.statSponsor?.impression,
                engagement =
                    if (objective == SolviZa.BOOST_ENGAGEMENT)
                        statFragment.statSponsor?.click?.click?.let { engagementCount(it) } ?: 0
                    else
                        null,
                follows =
                    if (alwaysShowSecondaryPerformance) statFragment.statSponsor?.click?.click?.follow else null,
                clicks =
                    if (alwaysShowSecondaryPerformance) statFragment.statSponsor?.click?.click?.profile else null,
                links =
                    if (objective == SolviZa.BOOST_TRAFFIC) statFragment.statSponsor?.click?.click?.link else null
            )
        )
    }

    /**
     * Uses the same amount as the performance item's spent value, defaulting to 0.0 when there are
     * no stats, so the two items agree.
     */
    fun spendComponent(fragment: SponsorPurchaseFullFragment): ComponentBase {
        val statFragment = fragment.sponsorPurchaseStatSponsorFragment
        return ComposerItem(
            id = "BOOST_RESULT_SPEND",
            type = SolteBexAdapter.ComponentType.BOOST_RESULT_SPEND,
            data = BoostSpentView.Data(
                spent = statFragment.statSponsor?.amount ?: 0.0,
                currencyLocale = locale
            )
        )
    }

    /**
     * A rejection message is looked up only when the summary status is rejected; for any other
     * status rejectText is null. isLoading is always false for items built here.
     */
    fun statusComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        val purchaseStatus = fragment.summary.status
        val reviewMessage =
            if (purchaseStatus == SponsorPurchaseSummaryStatus.rejected)
                // The article review description takes precedence; the page review description is
                // used only when the article one is null, and if both are null the item carries no
                // rejection text.
                fragment.sponsor?.onSponsorArticle?.reviewArticle?.description
                    ?: fragment.sponsor?.onSponsorPage?.reviewPage?.description
            else null

        return ComposerItem(
            id = "STATUS_COMPONENT",
            type = SolteBexAdapter.ComponentType.STATUS_COMPONENT,
            data = SponsorStatusView.Data(
                summaryStatus = purchaseStatus,
                userStatus = fragment.statusUser,
                rejectText = reviewMessage,
                isLoading = false,
                canEdit = fragment.isAdPaused
            )
        )
    }

    /**
     * Branches on the sponsor subtype: an article sponsor yields an article preview, a page
     * sponsor yields a page preview, and any other sponsor kind or a null sponsor yields null, so
     * no teaser row is added.
     */
    fun teaserComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase? {
        return when (val sponsor = fragment.sponsor) {
            is SponsorPurchaseDetailFragment.SponsorArticleSponsor -> {

                // Most article fields come from itemData through the preview getters, while the
                // cover photo and creator name come from mapper properties on sponsor.article. The
                // preview hides the option menu, carries no audio or series (lastTime and duration
                // are 0), and falls back to "" when the creator name is null.
                val content = sponsor.article.itemData
                ComposerItem(
                    id = "TEASER_ARTICLE_COMPONENT",
                    type = SolteBexAdapter.ComponentType.TEASER_ARTICLE_COMPONENT,
                    data = ArticlePreviewTeaserView.Data(
                        articlePreviewViewData = ArticlePreviewView.ArticleData(
                            articleId = content.id,
                            contentType = content.getContentType(),
                            authorId = sponsor.article.timeZoneId,
                            sourceId = content.getSourceId(),
                            isQuestion = content.question != null,
                            invest = content.invest?.articleInvestShortFragment,
                            articleStatus = content.status,
                            coverCaption = content.getCoverCaption(),
                            coverPhoto = sponsor.article.coverPhotoInfo,
                            createdTime = content.getCreatedTime(),
                            updatedTime = content.getPublishedTime(),
                            firstCategoryName = sponsor.article.thumbnailUrl,
                            creatorName = sponsor.article.timeZoneName ?: "",
                            creatorAvatarPhoto = null,
                            articleUpdated = content.getUpdatedTime() != null,
                            viewUIData = ArticlePreviewView.ViewUIData(
                                showOption = false
                            ),
                            expectedAudioId = null,
                            lastTime = 0L,
                            duration = 0L,
                            seriesId = null,
                            canAnalyze = content.auth?.can_analyze ?: false,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }
            is SponsorPurchaseDetailFragment.SponsorPageSponsor -> {
                // The page name and about text default to "". The owner photo is built only when
                // the profile, its profile fragment and its photo all exist, and it uses the sizeM
                // variant's source, width and height.
                sponsor.onSponsorPage.page.pageFragment.let { page ->
                    ComposerItem(
                        id = "TEASER_PAGE_COMPONENT",
                        type = SolteBexAdapter.ComponentType.TEASER_PAGE_COMPONENT,
                        data = PagePreviewTeaserView.Data(
                            pagePreviewViewData = PagePreviewView.PreviewData(
                                ownerId = page.id,
                                ownerName = page.name ?: "",
                                ownerPhotoSizeM = page.profile?.pageProfileFragment?.let { profileFragment ->
                                    profileFragment.photo?.let { photoFragment ->
                                        PhotoInfo(
                                            photoId = photoFragment.id,
                                            photoUri = Uri.parse(photoFragment.sizeM.photoFragment.src),
                                            photoPixelateString = photoFragment.pixelate,
                                            photoW = photoFragment.sizeM.photoFragment.width,
                                            photoH = photoFragment.sizeM.photoFragment.height
                                        )
                                    }
                                },
                                about = page.profile?.pageProfileFragment?.about ?: "",
                                boostDescription = when {
                                    // The all-slots text is chosen only when feed, search and
                                    // suggest are all present; otherwise the first single slot
                                    // found wins, checked in that order.
                                    sponsor.slots.containsAll(
                                        listOf(
                                            SponsorSlot.feed,
                                            SponsorSlot.search,
                                            SponsorSlot.suggest
                                        )
                                    ) -> R.string.sponsor__slots_all
                                    // Because of this order, slots of search and suggest show the
                                    // search text, and slots of feed and suggest show the feed
                                    // text.
                                    sponsor.slots.contains(SponsorSlot.feed) -> R.string.sponsor__slots_feed
                                    sponsor.slots.contains(SponsorSlot.search) -> R.string.sponsor__slots_search
                                    // An empty slot list falls through to the unknown symbol
                                    // string.
                                    sponsor.slots.contains(SponsorSlot.suggest) -> R.string.sponsor__slots_suggest
                                    else -> R.string.all__symbol_unknown
                                }
                            )
                        )
                    )
                }
            }
            is SponsorPurchaseDetailFragment.OtherSponsor -> null
            else -> null
        }
    }

    /**
     * The separator takes no input; each call builds an item with the same id and a fixed height
     * of 200.
     */
    fun separatorComponent(): ComponentBase {
        return ComposerItem(
            id = "SEPARATOR_COMPONENT",
            type = SolteBexAdapter.ComponentType.SEPARATOR_COMPONENT,
            data = SeparatorView.Data(
                height = 200,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * percent is passed to the gauge unchanged, so keeping it within the range the gauge expects
     * is up to the caller.
     */
    fun starProgressComponent(percent: Double): ComponentBase {
        return ComposerItem(
            id = "STAR_PROGRESS_COMPONENT",
            type = SolteBexAdapter.ComponentType.STAR_PROGRESS_COMPONENT,
            data = GaugeView.Data(qualifiedGauge = percent, statTarget = "::NoStatTarget::")
        )
    }

    /**
     * The title is resolved through contextProvider each time this is called, so it follows the
     * resources of the current context.
     */
    fun viewPostComponent(): ComponentBase {
        return ComposerItem(
            id = "VIEW_POST",
            type = SolteBexAdapter.ComponentType.VIEW_POST,
            data = TitleTeaserView.Data(
                title = contextProvider.context.getString(R.string.sponsor__boost_detail_row_view_post),
                statTarget = "::NoStatTarget::"
            )
        )
    }
}
