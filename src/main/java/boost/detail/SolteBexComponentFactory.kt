package boost.detail

import android.net.Uri
import app.article.preview.coverCaption
import app.article.preview.createdTime
import app.article.preview.getContentType
import app.article.preview.publishedTime
import app.article.preview.sourceId
import app.article.preview.updatedTime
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
import engagement.BoostEngagementMapper
import boost.audience.fromAudienceResponse
import boost.mapper.boostType
import boost.mapper.itemData
import boost.mapper.thumbnailUrl
import boost.mapper.timeZoneId
import boost.mapper.timeZoneName
import app.article.preview.getCoverPhotoInfo
import boost.mapper.isAdPaused

/**
 * Each method builds one ComposerItem with a fixed key and component type. Building the same
 * component twice gives items with equal keys.
 */
class SolteBexComponentFactory(private val contextProvider: ContextProvider) {

    /**
     * Fixed Thai locale shared by every money and date component here. It is never reassigned in
     * this class.
     */
    private var locale: Locale = Locale("th", "TH")

    fun audienceComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        // Null when the purchase has no target; the audience view receives that null as is.
        val target =
            fragment.target?.sponsorPurchaseTargetFragment?.fromAudienceResponse()

        return ComposerItem(
            id = "BOOST_DETAIL_AUDIENCE",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_AUDIENCE,
            data = BoostAudienceView.AudienceData(
                target,
                "::NoStatTarget::"
            )
        )
    }

    fun budgetComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        return ComposerItem(
            id = "BOOST_DETAIL_BUDGET",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_BUDGET,
            data = BoostBudgetView.BudgetData(
                objective = fragment.boostType,
                budgetDaily = fragment.budgetDaily,
                budgetLifetime = fragment.budgetLifetime,
                locale = locale
            )
        )
    }

    fun durationComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        return ComposerItem(
            id = "BOOST_DETAIL_DURATION",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_DURATION,
            data = BoostScheduleView.ScheduleData(
                budgetDaily = fragment.budgetDaily,
                budgetLifetime = fragment.budgetLifetime,
                startTime = fragment.startTime,
                endTime = fragment.endTime,
                delivered = fragment.summary.deliveredAmount,
                locale = locale
            )
        )
    }

    fun infoComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        return ComposerItem(
            id = "BOOST_DETAIL_INFO",
            type = SolteBexAdapter.ComponentType.BOOST_DETAIL_INFO,
            data = BoostSummaryView.SummaryData(
                id = fragment.id,
                objective = fragment.boostType,
                createdTime = fragment.createdTime
            )
        )
    }

    fun editBoostComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase? {
        // Editing is offered only while the ad is paused; otherwise null is returned so no edit
        // row is built. The name and status components use the same check for their editable
        // flags.
        return if (fragment.isAdPaused) {
            // withAudience is false only when the sponsor status is orphan; a missing sponsor or
            // status still counts as having an audience. allSlots is always true for an article
            // sponsor and for a page sponsor with no slot list.
            ComposerItem(
                id = "EDIT_BOOST_COMPONENT",
                type = SolteBexAdapter.ComponentType.EDIT_BOOST_COMPONENT,
                data = BoostEditView.EditData(
                    withAudience = (fragment.sponsor?.status ?: null) != SponsorStatus.orphan,
                    // only a page sponsor can be limited to some of the slots
                    allSlots = if (fragment.sponsor?.onSponsorPage != null)
                        fragment.sponsor?.slots?.containsAll(listOf(SponsorSlot.feed, SponsorSlot.suggest, SponsorSlot.search)) ?: true
                    else
                        true
                )
            )
        } else null
    }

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
     * Each cost field is filled only for the objective that uses it. Engagement cost is a count
     * from BoostEngagementMapper, or 0 when stats are missing. Link-open cost is set only for
     * traffic boosts. Follow and profile-view costs appear only when
     * alwaysShowSecondaryPerformance is set. For other cases these fields are null, not zero.
     */
    fun performanceComponent(fragment: SponsorPurchaseFullFragment, alwaysShowSecondaryPerformance: Boolean): ComponentBase {
        val statFragment = fragment.sponsorPurchaseStatSponsorFragment
        val objective = fragment.sponsorPurchaseDetailFragment.boostType
        return ComposerItem(
            id = "BOOST_RESULT_PERFORMANCE",
            type = SolteBexAdapter.ComponentType.BOOST_RESULT_PERFORMANCE,
            data = BoostCostView.BoostCostData(
                locale = locale,
                spend = statFragment.statSponsor?.amount ?: 0.0,
                impK = statFragment.statSponsor?.impression,
                costPerEngage =
                    if (objective == SolviZa.BOOST_ENGAGEMENT)
                        statFragment.statSponsor?.click?.click?.let { BoostEngagementMapper.toCount(it) } ?: 0
                    else
                        null,
                costPerFollow =
                    if (alwaysShowSecondaryPerformance) statFragment.statSponsor?.click?.click?.follow else null,
                costPerProfileView =
                    if (alwaysShowSecondaryPerformance) statFragment.statSponsor?.click?.click?.profile else null,
                costPerLinkOpen =
                    if (objective == SolviZa.BOOST_TRAFFIC) statFragment.statSponsor?.click?.click?.link else null
            )
        )
    }

    /**
     * Spend shows 0.0 when the purchase has no stat data.
     */
    fun spendComponent(fragment: SponsorPurchaseFullFragment): ComponentBase {
        val statFragment = fragment.sponsorPurchaseStatSponsorFragment
        return ComposerItem(
            id = "BOOST_RESULT_SPEND",
            type = SolteBexAdapter.ComponentType.BOOST_RESULT_SPEND,
            data = BoostSpentView.BoostSpentData(
                spend = statFragment.statSponsor?.amount ?: 0.0,
                locale = locale
            )
        )
    }

    /**
     * isOwner is always false on this screen, whatever the purchase holds.
     */
    fun statusComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase {
        val purchaseStatus = fragment.summary.summaryStatus
        val reviewMessage =
            if (purchaseStatus == SponsorPurchaseSummaryStatus.rejected)
                // Rejection text is read only for a rejected purchase, and the article review wins
                // over the page review. When neither is present, rejectText stays null.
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

    fun teaserComponent(fragment: SponsorPurchaseDetailFragment): ComponentBase? {
        // Only article and page sponsors get a teaser. OtherSponsor and a missing sponsor both
        // return null, so the caller must allow for no teaser row.
        return when (val sponsor = fragment.sponsor) {
            is SponsorPurchaseDetailFragment.SponsorArticleSponsor -> {

                // hasDialog and hasBeenUpdated come from null checks on question and updatedTime.
                // A missing time zone name becomes an empty string.
                val content = sponsor.onSponsorArticle.itemData
                ComposerItem(
                    id = "TEASER_ARTICLE_COMPONENT",
                    type = SolteBexAdapter.ComponentType.TEASER_ARTICLE_COMPONENT,
                    data = ArticlePreviewTeaserView.ArticleData(
                        prop = ArticlePreviewView.ArticleData(
                            id = content.id,
                            type = content.getContentType(),
                            timezone = sponsor.onSponsorArticle.timeZoneId,
                            sourceId = content.sourceId,
                            hasDialog = content.question != null,
                            invest = content.invest?.articleInvestShortFragment,
                            status = content.status,
                            caption = content.coverCaption,
                            coverPhotoInfo = sponsor.onSponsorArticle.getCoverPhotoInfo(),
                            createdTime = content.createdTime,
                            publishedTime = content.publishedTime,
                            szieMUrl = sponsor.onSponsorArticle.thumbnailUrl,
                            timeZoneName = sponsor.onSponsorArticle.timeZoneName ?: "",
                            null,
                            hasBeenUpdated = content.updatedTime != null,
                            viewUIData = ArticlePreviewView.ViewUIData(
                                showOption = false
                            ),
                            null,
                            0L,
                            0L,
                            null,
                            isCanAnalyzeByTargetGroups = content.auth?.canAnalyze ?: false,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }
            is SponsorPurchaseDetailFragment.SponsorPageSponsor -> {
                // The photo is null when the page has no profile or no profile photo. The size-M
                // variant supplies both the URI and the width and height, so they always describe
                // the same image. A missing name or about text becomes an empty string.
                sponsor.onSponsorPage.page.pageFragment.let { page ->
                    ComposerItem(
                        key = "TEASER_PAGE_COMPONENT",
                        type = SolteBexAdapter.ComponentType.TEASER_PAGE_COMPONENT,
                        component = PagePreviewTeaserView.PageData(
                            preview = PagePreviewView.PreviewData(
                                id = page.id,
                                ownerName = page.name ?: "",
                                photo = page.profile?.pageProfileFragment?.let { profileFragment ->
                                    profileFragment.photo?.let { photoFragment ->
                                        PhotoInfo(
                                            photoId = photoFragment.id,
                                            photoUri = Uri.parse(photoFragment.sizeM.asPhotoSizeVariantFragment().src),
                                            photoPixelateString = photoFragment.pixelate,
                                            photoW = photoFragment.sizeM.asPhotoSizeVariantFragment().width,
                                            photoH = photoFragment.sizeM.asPhotoSizeVariantFragment().height
                                        )
                                    }
                                },
                                profile = page.profile?.pageProfileFragment?.about ?: "",
                                slots = when {
                                    // Order matters: the all-slots check comes first, then feed,
                                    // search and suggest. A sponsor with feed and search but not
                                    // suggest is labelled feed only. An empty slot list falls
                                    // through to the unknown label.
                                    sponsor.slots.containsAll(
                                        listOf(
                                            SponsorSlot.feed,
                                            SponsorSlot.search,
                                            SponsorSlot.suggest
                                        )
                                    ) -> R.string.sponsor__slots_all
                                    sponsor.slots.contains(SponsorSlot.feed) -> R.string.sponsor__slots_feed
                                    sponsor.slots.contains(SponsorSlot.search) -> R.string.sponsor__slots_search
                                    sponsor.slots.contains(SponsorSlot.suggest) -> R.string.sponsor__slots_suggest
                                    else -> R.string.all__symbol_unknown
                                }
                            )
                        )
                    )
                }
            }
            is SponsorPurchaseDetailFragment.OtherSponsor -> null
            null -> null
        }
    }

    fun separatorComponent(): ComponentBase {
        return ComposerItem(
            id = "SEPARATOR_COMPONENT",
            type = SolteBexAdapter.ComponentType.SEPARATOR_COMPONENT,
            data = SeparatorView.SeparatorData(
                height = 200,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * The percent is handed to the gauge without clamping or scaling.
     */
    fun starProgressComponent(percent: Double): ComponentBase {
        return ComposerItem(
            id = "STAR_PROGRESS_COMPONENT",
            type = SolteBexAdapter.ComponentType.STAR_PROGRESS_COMPONENT,
            data = GaugeView.Data(value = percent, statTarget = "::NoStatTarget::")
        )
    }

    /**
     * The title string is resolved from contextProvider when this is called, so a context must be
     * available then.
     */
    fun viewPostComponent(): ComponentBase {
        return ComposerItem(
            id = "VIEW_POST",
            type = SolteBexAdapter.ComponentType.VIEW_POST,
            data = TitleTeaserView.TitleData(
                title = contextProvider.context.getString(R.string.sponsor__boost_detail_row_view_post),
                statTarget = "::NoStatTarget::"
            )
        )
    }
}
