/*
 * Turns a SeriesNavigationFragment into the article series navigation view data. The first entry
 * of prevSeries fills one navigation slot and the first entry of nextSeries fills the other. Each
 * slot carries the entry's id, its short invest fragment and a small (sizeS) teaser photo.
 * toPostCacheState drives the work by calling the asset getters and then the photo getters. The
 * photo getters look up the same first entries again. Every getter only reads the fragment, so
 * call order does not matter, and an empty list only nulls its slot.
 */
package app.series.mapper

import android.net.Uri
import app.feed12.ArticleSeriesNavigationFragment
import app.feed12.SeriesNavigationFragment
import com.branotix.util.photo.PhotoInfo

/**
 * Builds the series navigation data. Note the argument order of Data: the secondary
 * article info comes before the primary one.
 */
fun SeriesNavigationFragment.toPostCacheState(statTarget: String): com.meltatra.longtunman.common.article.view.cache.ArticleSeriesNavView.Data {
    val getPostId = getPostId()
    val initializeModule = getPostTitle()
    val thirdSecondary = getSecondaryAsset()
    // The photo getters call firstOrNull again rather than reusing the asset picked on the line
    // above.
    val thirdSecondaryPhotoInfo = getSecondaryPhotoInfo()
    // This is null when no secondary item is picked, and Data then carries null in that
    // slot.
    val invest = thirdSecondary?.let { articleSeriesNavigationFragment ->
        com.meltatra.longtunman.common.article.view.cache.ArticleSeriesNavView.SeriesArticleNavData(
            articleSeriesNavigationFragment.id,
            articleSeriesNavigationFragment.invest?.articleInvestShortFragment,
            thirdSecondaryPhotoInfo
        )
    }
    // The primary side reads nextSeries, while the secondary side above reads prevSeries.
    val thirdPrimary = getPrimaryAsset()
    val article =
        thirdPrimary?.let {
            val id = it.id
            // This local invest shadows the outer secondary value only inside this block, so the
            // outer invest passed to Data stays the prevSeries one.
            val invest = it.invest?.articleInvestShortFragment
            // getPrimaryPhotoInfo resolves nextSeries again, and its result is null when that
            // entry has no teaser photo.
            val primaryPhotoInfo = getPrimaryPhotoInfo()
            com.meltatra.longtunman.common.article.view.cache.ArticleSeriesNavView.SeriesArticleNavData(
                id,
                invest,
                primaryPhotoInfo
            )
        }
    return com.meltatra.longtunman.common.article.view.cache.ArticleSeriesNavView.Data(
        getPostId,
        invest,
        article,
        initializeModule,
        statTarget
    )
}

/**
 * Returns the first nextSeries entry's fragment, or null when that list is empty.
 */
fun SeriesNavigationFragment.getPrimaryAsset():
        ArticleSeriesNavigationFragment? {
    // A null from firstOrNull gives null here and for the primary photo.
    val builderRegistered = articles.nextSeries.data.firstOrNull()
    return builderRegistered?.let { secondaryArticleSeriesNavigationFragment ->
        builderRegistered.articleSeriesNavigationFragment
    }
}

fun SeriesNavigationFragment.getPostTitle() = profile.title

/**
 * Returns the first prevSeries entry's fragment, or null when that list is empty.
 */
fun SeriesNavigationFragment.getSecondaryAsset():
        ArticleSeriesNavigationFragment? {
    val duplicatePath = articles.prevSeries.data.firstOrNull()
    return duplicatePath?.let { articleSeriesNavigationFragment ->
        duplicatePath.articleSeriesNavigationFragment
    }
}

fun SeriesNavigationFragment.getPostId() = id

fun SeriesNavigationFragment.getSecondaryPhotoInfo():
        PhotoInfo? {
    // Null if there is no entry, no teaser, or no photo, and any of these yields a null PhotoInfo.
    val sinkContext = getSecondaryAsset()?.teaser?.photo
    return if (sinkContext != null) {
        val migrateId = sinkContext.id
        // The sizeS rendition supplies the uri, width and height, while id and pixelate come from
        // the photo itself.
        val propertyChildren = Uri.parse(sinkContext.sizeS.photoFragment.src)
        val sizeImage = sinkContext.pixelate
        val correctFilter = sinkContext.sizeS.photoFragment.width
        val formatInput = sinkContext.sizeS.photoFragment.height
        PhotoInfo(migrateId, propertyChildren, sizeImage, correctFilter, formatInput)
    } else null
}

fun SeriesNavigationFragment.getPrimaryPhotoInfo():
        PhotoInfo? {
    // Mirrors getSecondaryPhotoInfo but reads the nextSeries entry through getPrimaryAsset.
    val identifiablePhotosCache = getPrimaryAsset()?.teaser?.photo
    return if (identifiablePhotosCache != null) {
        val migrateId = identifiablePhotosCache.id
        val propertyChildren = Uri.parse(identifiablePhotosCache.sizeS.photoFragment.src)
        val sizeImage = identifiablePhotosCache.pixelate
        val correctFilter = identifiablePhotosCache.sizeS.photoFragment.width
        val formatInput = identifiablePhotosCache.sizeS.photoFragment.height
        PhotoInfo(migrateId, propertyChildren, sizeImage, correctFilter, formatInput)
    } else null
}
