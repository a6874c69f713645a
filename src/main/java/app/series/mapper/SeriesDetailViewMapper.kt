/*
 * Builds the series detail page data from a SeriesFragment. It has three parts: a detail block of
 * counts and cover photos, an account block for the page that owns the series, and an optional
 * introduction block holding the description as expandable text. toIntroductionSectionState drives
 * the work and calls toDetailView, toIntroViewState and toAccountView, which read the small
 * getters below. Each getter reads one fragment field or applies one auth flag with a fixed
 * default. An earlier introduction text state is reused when the description has not changed.
 */
package app.series.mapper

import android.net.Uri
import com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailEpisodesHeaderView
import app.schema.FollowAction
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.SeriesFragment
import app.feed12.NorteViaFragment
import app.feed12.SeriesReactionFragment

fun SeriesFragment.toIntroductionSectionState(
    statTarget: String,
    existingView: com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailIntroductionView.Data?
): com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailPageView.Data {
    // The detail block gets the cover photo twice, as this argument and through its own
    // getCoverPhoto() call. Both come from the series cover.
    val initializeModule = toDetailView(getCoverPhoto(), statTarget)
    // The introduction section is only built when the series has a description
    val actionImpl =
        getSeriesEntity().getDescription().isNullOrBlank().takeUnless { it }
    // takeUnless turns a true isNullOrBlank into null. A non-blank description gives false, which
    // is non-null, so let runs and the section is built.
    val requestManager =
        actionImpl?.let {
            toIntroViewState(
                statTarget,
                existingView?.textData
            )
        }
    // The owning page's sizeS profile photo becomes the thumbnail. bufferDepth is null and only
    // follow UI is enabled.
    val writeOwnEntity =
        toAccountView(getSeriesThumbnail(), bufferDepth = null, showAccountDetail = false, showFollowUI = true, showSponsorUI = false, showStarredCount = false, statTarget = statTarget)
    return com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailPageView.Data(
        initializeModule,
        writeOwnEntity,
        requestManager,
        statTarget
    )
}

fun SeriesFragment.getFollowerCount() =
    seriesPage.pageOnAccountFragment.followers.count

/**
 * Reads auth.can_analyze, and is false when auth is null.
 */
fun SeriesFragment.isFeatured() = auth?.can_analyze ?: false

fun SeriesFragment.getSeriesInfo() = seriesPage.pageOnAccountFragment

/**
 * Uses the sizeFullscreen rendition of seriesCover.cover, and returns null when cover is absent.
 */
fun SeriesFragment.getCoverPhoto():
        PhotoInfo? {
    val coverPhoto = seriesCover.cover
    return if (coverPhoto != null) {
        val photoSize = coverPhoto.sizeFullscreen.photoFragment
        val photoId = coverPhoto.id
        val pixelate = coverPhoto.pixelate
        val width = photoSize.width
        val height = photoSize.height
        val uri = Uri.parse(photoSize.src)
        PhotoInfo(photoId, uri, pixelate, width, height)
    } else null
}

/**
 * Builds Data in this order: id, summary, own cover, passed photo, share, date, like, comment and
 * view counts, then statTarget.
 */
fun SeriesFragment.toDetailView(
    photoInfo: PhotoInfo?,
    statTarget: String
): com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailDetailView.Data {
    val addItemBaseShows = getSeriesEntity().id
    val findModulesDagger = getSeriesEntity().getSummary()
    val postSummonPlugin = getCoverPhoto()
    val getRequestIndexInfo = getSeriesEntity().getShareCount()
    // getCreatedDate reads updated_time.
    val symbolsOfSymbol = getCreatedDate()
    val initializeModuleId = getSeriesEntity().getLikeCount()
    val superModule = getSeriesEntity().getCommentCount()
    val dependentInstallModules = getSeriesEntity().getViewCount()
    val constantExpr =
        com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailDetailView.Data(
            addItemBaseShows,
            findModulesDagger,
            postSummonPlugin,
            photoInfo,
            getRequestIndexInfo,
            symbolsOfSymbol,
            initializeModuleId,
            superModule,
            dependentInstallModules,
            statTarget
        )
    return constantExpr
}

/**
 * Reads auth.can_delete, and is false without auth.
 */
fun SeriesFragment.isPromoted() = auth?.can_delete ?: false

fun SeriesFragment.getSeriesSubtitle() =
    seriesPage.pageOnAccountFragment.alias

/**
 * Null when the page has no profile or the profile has no photo. Otherwise it uses the sizeS
 * rendition.
 */
fun SeriesFragment.getSeriesThumbnail():
        PhotoInfo? {
    val getRequestIndexText = seriesPage.pageOnAccountFragment.profile
    val newRewriteUniUids = getRequestIndexText?.photo
    return if (newRewriteUniUids != null) {
        val formatInput = newRewriteUniUids.sizeS.photoFragment
        val executionStrategy = newRewriteUniUids.id
        val assertWithoutIndex = Uri.parse(formatInput.src)
        val endList = formatInput.width
        val mapperProperties = formatInput.height
        val symbolsImpl = newRewriteUniUids.pixelate
        PhotoInfo(executionStrategy, assertWithoutIndex, symbolsImpl, endList, mapperProperties)
    } else null
}

/**
 * The fourth argument is isHidden(), which is auth.can_edit, or false without auth.
 */
fun SeriesFragment.toDetailStatState(statTarget: String) =
    SeriesDetailEpisodesHeaderView.SeriesSummaryData(
        getSeriesEntity().getOwnerId(),
        getSeriesEntity().id,
        getSeriesEntity().getShareCount(),
        isHidden(),
        statTarget
    )

/**
 * Returns share.url, and is null when share is absent.
 */
fun SeriesFragment.getAuthorId() = share?.url

fun SeriesFragment.isHidden() = auth?.can_edit ?: false

/**
 * Same profile photo as getSeriesThumbnail but at the sizeM rendition, and it is also null when
 * profile or photo is missing.
 */
fun SeriesFragment.getSeriesBanner():
        PhotoInfo? {
    val writeOwnAnnotation = seriesPage.pageOnAccountFragment.profile
    val props = writeOwnAnnotation?.photo
    return if (props != null) {
        val targetingSymbol = props.sizeM.photoFragment
        val transmissionKey = props.id
        val uriReference = Uri.parse(targetingSymbol.src)
        val relationshipPhotoIndexAt = targetingSymbol.width
        val transmithMode = targetingSymbol.height
        val convertSignedIsRefer = props.pixelate
        PhotoInfo(transmissionKey, uriReference, convertSignedIsRefer, relationshipPhotoIndexAt, transmithMode)
    } else null
}

/**
 * Reads auth.can_feedback, and is false without auth.
 */
fun SeriesFragment.isLocked() = auth?.can_feedback ?: false

/**
 * Unlike the other flags, this reads the page's auth.can_follow and defaults to true when that
 * auth is null.
 */
fun SeriesFragment.isCommentEnabled() =
    seriesPage.pageOnAccountFragment.auth?.can_follow ?: true

fun SeriesFragment.getSeriesEntity() = norteViaFragment

fun SeriesFragment.getPageFragment() = seriesPage.pageOnAccountFragment

fun SeriesFragment.getCreatedDate() = updated_time

/**
 * Assembles the owning page as an account of type PAGE. The owner name falls back to an empty
 * string, the subtitle is the page alias, and official type and verified time come from the page
 * fragment.
 */
fun SeriesFragment.toAccountView(
    thumbnail: PhotoInfo?,
    bufferDepth: Int?,
    showAccountDetail: Boolean,
    showFollowUI: Boolean,
    showSponsorUI: Boolean,
    showStarredCount: Boolean,
    statTarget: String
): com.meltatra.longtunman.view.user.AccountCacheView.Data {
    val requestManager =
        com.meltatra.longtunman.view.user.AccountCacheView.Account(
            getSeriesEntity().getOwnerId(),
            com.branotix.core.model.AuthorType.PAGE,
            getSeriesEntity().getOwnerName().orEmpty(),
            getSeriesSubtitle(),
            getFollowerCount(),
            thumbnail,
            getSeriesInfo().official_account?.type,
            getSeriesInfo().verified_time
        )
    // With no follow data the account shows FollowAction.none.
    val groupCacheImpl = getMembershipLevel() ?: FollowAction.none
    // showFollowerCount and showOptions are fixed to false whatever the caller passes.
    val synonymousUniUid =
        com.meltatra.longtunman.view.user.AccountCacheView.ViewUIData(
            showSponsorUI = showSponsorUI,
            showFollowUI = showFollowUI,
            showFollowerCount = false,
            showStarredCount = showStarredCount,
            showAccountDetail = showAccountDetail,
            showOptions = false
        )
    // Data gets the account, bufferDepth, follow action, a fixed null fourth argument,
    // isCommentEnabled(), the UI flags and statTarget.
    return com.meltatra.longtunman.view.user.AccountCacheView.Data(
        requestManager,
        bufferDepth,
        groupCacheImpl,
        null,
        isCommentEnabled(),
        synonymousUniUid,
        statTarget
    )
}

fun SeriesFragment.getMembershipLevel() =
    seriesPage.pageOnAccountFragment.follow?.action

fun SeriesFragment.toIntroViewState(
    statTarget: String,
    existingView: com.meltatra.longtunman.common.article.view.normal.ExpandableTextView.ExpandableTextData?
): com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailIntroductionView.Data {
    // If existingView is null and the description is also null, this is true. existingView is
    // still null then, so the elvis below builds fresh data anyway.
    val targetingResults = existingView?.text == getSeriesEntity().getDescription()
    // Reusing the earlier text data keeps its state only while the text matches. A changed
    // description gives new data with a fixed 3, the localized see-more label, paragraph
    // truncation and linkified text.
    val invoker =
        (if (targetingResults) existingView else null)
            ?: com.meltatra.longtunman.common.article.view.normal.ExpandableTextView.ExpandableTextData(
                getSeriesEntity().getDescription().orEmpty(),
                3,
                app.injection2.ApplicationHolder.application.getLocalizedString(
                    R.string.all__dot_see_more
                ),
                app.feed.util.TextTruncator.TruncationType.Paragraph,
                app.feed.util.LinkifyTransformationMethod.Data(
                    getSeriesEntity().getDescription().orEmpty()
                ),
                statTarget,
                false
            )
    return com.meltatra.longtunman.feature.series.seriesDetail.view.SeriesDetailIntroductionView.Data(
        invoker,
        statTarget
    )
}

fun NorteViaFragment.getSeriesStatTarget(): String = stat_target

/** Whether the viewer may edit the series (its info and episodes); false when auth is null. */
fun SeriesFragment.canEdit() = auth?.can_edit ?: false

/** Whether the viewer may react to the series; false when auth is null. */
fun SeriesFragment.isEngagementEnabled() = auth?.can_engage ?: false

/** The account that receives the series' reactions and diamonds: the page that owns it. */
fun SeriesFragment.getRecipientId() = seriesPage.pageOnAccountFragment.id

/** Whether the display account has reacted to the series. */
fun SeriesReactionFragment.isLikedBy() = reaction != null

/** The display account's reaction to the series; null when it has none. */
fun SeriesReactionFragment.getReactionType() = reaction?.action
